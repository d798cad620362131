/*
 * Drives the intro video through the TextureView's surface lifecycle. When the surface becomes
 * available, it wraps the SurfaceTexture in a Surface. It then opens the bundled asset and creates
 * the player in the dialog's mediaPlayer field, preparing it asynchronously. When the surface is
 * destroyed, the Surface is released; size changes and frame updates are ignored.
 */
package com.dalleria.menu.communities;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import dk.taltaren.utils.Logger;

class GripIntroSurfaceListener implements TextureView.SurfaceTextureListener {
    final CommunityGripIntroDialog dialog;
    private Surface videoSurface;

    GripIntroSurfaceListener(CommunityGripIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface s = new Surface(surface);
        // Kept so onSurfaceTextureDestroyed can release this Surface later.
        this.videoSurface = s;

        AssetFileDescriptor descriptor = null;
        try {
            descriptor = this.dialog.context.getAssets().openFd("grip_swipe_intro_final_2.mp4");
            this.dialog.mediaPlayer = new MediaPlayer();
            // The start offset and length are needed because an asset descriptor points into a
            // larger file; the player must read only the asset's range.
            this.dialog.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            this.dialog.mediaPlayer.setSurface(s);
            this.dialog.mediaPlayer.setLooping(true);
            // prepareAsync returns at once; playback starts later in GripIntroPreparedListener.
            this.dialog.mediaPlayer.prepareAsync();
            this.dialog.mediaPlayer.setOnPreparedListener(new GripIntroPreparedListener(this));
        } catch (Exception e) {
            Logger.logException(CommunityGripIntroDialog.TAG, e);
        } finally {
            // MediaPlayer no longer needs the descriptor once setDataSource returns, so it is
            // closed here whether setup succeeded or failed.
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                    Logger.logException(CommunityGripIntroDialog.TAG, e);
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The null check and the reset to null ensure the Surface is released only once.
        if (this.videoSurface != null) {
            this.videoSurface.release();
            this.videoSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
