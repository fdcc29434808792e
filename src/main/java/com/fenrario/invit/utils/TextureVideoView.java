/*
 * Plays a single looping video on this view's SurfaceTexture through a MediaPlayer. play records
 * the request in playRequested and builds a player only once a path is set and the texture is
 * available. When the texture arrives later, onSurfaceTextureAvailable repeats the call. The
 * player and its Surface are created together and freed together in release. Losing the texture
 * frees them but keeps the request, so playback restarts on a new texture; stop, setDataSource and
 * detaching from the window clear the request as well.
 */
package com.fenrario.invit.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * TextureView that plays one looping video with a MediaPlayer: setDataSource, then play; stop
 * ends playback and frees the player.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = TextureVideoView.class.getSimpleName();

    private MediaPlayer mediaPlayer;
    private String dataSource;
    private boolean playRequested = false;
    private Surface videoSurface;

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(String path) {
        // Frees any player of the previous path and clears the request, so a new video plays only
        // after another call to play.
        stop();
        dataSource = path;
    }

    /** Starts as soon as both the data source and the surface are there. */
    public void play() {
        playRequested = true;
        // An existing player makes repeated calls no-ops. A missing path or texture leaves only
        // the request, which onSurfaceTextureAvailable acts on later.
        if (mediaPlayer != null || dataSource == null || !isAvailable()) return;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(dataSource);
            videoSurface = new Surface(getSurfaceTexture());
            mediaPlayer.setSurface(videoSurface);
            mediaPlayer.setLooping(true);
            // Playback starts only once the asynchronous prepare has finished; prepareAsync keeps
            // the UI thread from blocking while the file is read.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            Log.e(TAG, "play: " + e.getMessage());
            // Frees the partly set-up player and sets the field back to null, so a later play can
            // build a new one instead of returning early.
            release();
        }
    }

    public void stop() {
        playRequested = false;
        release();
    }

    private void release() {
        if (mediaPlayer == null) return;
        mediaPlayer.release();
        mediaPlayer = null;
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (playRequested) play();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        // Returning true lets the TextureView release the SurfaceTexture itself once the player no
        // longer draws to it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
