/*
 * Plays the looping intro video in the explainer's TextureView. When the surface texture becomes
 * available, it opens the bundled asset and configures a new MediaPlayer stored on the fragment.
 * It then prepares the player asynchronously so that VideoPreparedListener can start it.
 */
package com.dalleria.login;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import dk.taltaren.utils.Logger;

class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    final GripcodeExplainerFragment fragment;

    VideoSurfaceListener(GripcodeExplainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Surface s = new Surface(surfaceTexture);
        try {
            AssetFileDescriptor assetFileDescriptor = fragment.getActivity().getAssets()
                    .openFd("grip_swipe_intro_final_2.mp4");
            fragment.mediaPlayer = new MediaPlayer();
            try {
                // The start offset and length are needed because the asset sits inside the
                // packaged APK rather than in its own file. The descriptor is closed right after,
                // even when setDataSource throws.
                fragment.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
            } finally {
                assetFileDescriptor.close();
            }
            fragment.mediaPlayer.setSurface(s);
            fragment.mediaPlayer.setLooping(true);

            fragment.mediaPlayer.prepareAsync();

            fragment.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));

        } catch (Exception ex) {
            // Any failure, such as a missing asset, is only logged, leaving the texture without
            // video.
            Logger.exception(GripcodeExplainerFragment.LOG_TAG, ex);
        } finally {
            s.release();
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
