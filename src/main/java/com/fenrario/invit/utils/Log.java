/*
 * Forwards debug, warning and error messages to android.util.Log under the given tag.
 * String.valueOf turns a null message into the text "null".
 */
package com.fenrario.invit.utils;

/**
 * The app's log: writes through android.util.Log.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
