/*
 * Starts playback once the MediaPlayer that VideoSurfaceListener prepared with prepareAsync
 * reports it is ready.
 */
package com.dalleria.login;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoSurfaceListener surfaceListener;

    VideoPreparedListener(VideoSurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
