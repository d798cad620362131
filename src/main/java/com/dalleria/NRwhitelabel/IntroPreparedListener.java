/*
 * Prepared listener that starts playback as soon as the MediaPlayer finishes async preparation;
 * the IntroSurfaceListener it stores is not read.
 */
package com.dalleria.NRwhitelabel;

import android.media.MediaPlayer;

class IntroPreparedListener implements MediaPlayer.OnPreparedListener {

    final IntroSurfaceListener surfaceListener;

    IntroPreparedListener(IntroSurfaceListener surfaceListener){
        this.surfaceListener = surfaceListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
