// A stand-in for the k4l-video-trimmer library (life.knowledge4.videotrimmer), written for this app:
// only the members it calls.
package life.knowledge4.videotrimmer.interfaces;

/** Told when the trimmer's video is loaded and ready to play. */
public interface OnK4LVideoListener {

    void onVideoPrepared();
}
