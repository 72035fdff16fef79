/*
 * Two events can arrive in either order: a MediaPlayer being handed in and the surface being
 * created. attach runs when the second of them arrives. surfaceReady tracks the surface. When the
 * surface goes away, the player's display is cleared, and a later surfaceCreated attaches and
 * prepares the held player again.
 */
package com.zenviro.xingqiu.main.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * SurfaceView that plays the given MediaPlayer: once its surface exists it attaches the player
 * and prepares it; the player's own prepared listener starts playback.
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    private boolean surfaceReady;

    public VideoSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // If the player arrives after the surface, it is attached now; otherwise surfaceCreated
        // attaches it.
        if (surfaceReady) {
            attach();
        }
    }

    private void attach() {
        // setDisplay comes before prepareAsync so the player has a surface before preparing.
        // IllegalStateException, thrown when the player is in the wrong state for these calls, is
        // printed and swallowed.
        try {
            mediaPlayer.setDisplay(getHolder());
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (mediaPlayer != null) {
            attach();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (mediaPlayer != null) {
            try {
                // Clearing the display stops the player from drawing into a surface that no longer
                // exists.
                mediaPlayer.setDisplay(null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
