// A stand-in for the k4l-video-trimmer library (life.knowledge4.videotrimmer), written for this app:
// only the members it calls.
package life.knowledge4.videotrimmer.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns a file or media-store content uri into a file path. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The file path of the uri, or null when a content uri has no file behind it. */
    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (IllegalArgumentException e) {
                return null;
            }
            return null;
        }
        return uri.getPath();
    }
}
