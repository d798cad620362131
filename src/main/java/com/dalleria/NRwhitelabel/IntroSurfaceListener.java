/*
 * Plays the looping intro video once the TextureView's surface exists. onSurfaceTextureAvailable
 * opens the video asset, builds the activity's MediaPlayer on a Surface that wraps the texture,
 * and starts async preparation. IntroPreparedListener then starts playback. The size, update and
 * destroy callbacks do nothing.
 */
package com.dalleria.NRwhitelabel;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

class IntroSurfaceListener implements TextureView.SurfaceTextureListener {

    final NRStartSwipingActivity activity;

    IntroSurfaceListener(NRStartSwipingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        Surface introVideoSurface = new Surface(surface);

        try {
            // openFd only works for assets stored uncompressed in the APK; otherwise it throws,
            // and the catch below logs it.
            AssetFileDescriptor afd = activity.getAssets().openFd("grip_swipe_intro_final_2.mp4");
            try {
                activity.mediaPlayer = new MediaPlayer();
                activity.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The inner finally closes the descriptor even when setDataSource throws;
                // setDataSource has already read its offset and length.
                afd.close();
            }
            activity.mediaPlayer.setSurface(introVideoSurface);
            activity.mediaPlayer.setLooping(true);
            activity.mediaPlayer.prepareAsync();
            activity.mediaPlayer.setOnPreparedListener(new IntroPreparedListener(this));
        } catch (Exception e) {
            // Any failure is logged and the video does not play; mediaPlayer may be left null or
            // unprepared.
            dk.taltaren.utils.Logger.log(NRStartSwipingActivity.TAG, e);
        } finally {
            introVideoSurface.release();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
