/*
 * Starts playback once the MediaPlayer finishes asynchronous preparation; looping was set before
 * preparing, so the video repeats.
 */
package com.dalleria.menu.communities;

import android.media.MediaPlayer;

class GripIntroPreparedListener implements MediaPlayer.OnPreparedListener {
    final GripIntroSurfaceListener surfaceListener;

    GripIntroPreparedListener(GripIntroSurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
