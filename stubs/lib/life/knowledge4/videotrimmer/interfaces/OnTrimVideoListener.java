// A stand-in for the k4l-video-trimmer library (life.knowledge4.videotrimmer), written for this app:
// only the members it calls.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

/** Told about the trimming started from the trimmer's Save and Cancel buttons. */
public interface OnTrimVideoListener {

    void onTrimStarted();

    void getResult(Uri uri);

    void cancelAction();

    void onError(String message);
}
