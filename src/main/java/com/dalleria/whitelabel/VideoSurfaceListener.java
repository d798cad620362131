/*
 * Plays the bundled intro video on a TextureView. When the surface texture becomes available it
 * wraps it in a Surface, builds a looping MediaPlayer from the asset file, stores it on the
 * activity and prepares it asynchronously, with VideoPreparedListener starting playback.
 * Destroying the texture releases the Surface.
 */
package com.dalleria.whitelabel;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

  final StartSwipingActivity activity;

  /**
   * Held so the Surface wrapped in onSurfaceTextureAvailable can be released when the texture is
   * destroyed.
   */
  private Surface mySurface;

  VideoSurfaceListener(StartSwipingActivity activity) {
      this.activity = activity;
  }

  @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      mySurface = new Surface(surface);

      try {
          AssetFileDescriptor afd = activity.getAssets().openFd("grip_swipe_intro_final_2.mp4");

          activity.mediaPlayer = new MediaPlayer();

          try {
              activity.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                  afd.getLength());
          } finally {
              // The descriptor is closed in finally even when setDataSource fails; MediaPlayer
              // lets the caller close it once setDataSource has returned.
              afd.close();
          }

          activity.mediaPlayer.setSurface(mySurface);

          // loop the video
          activity.mediaPlayer.setLooping(true);

          activity.mediaPlayer.prepareAsync();

          activity.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
      } catch (Exception e) {
          // Any failure, such as a missing asset or a rejected data source, is only logged and no
          // playback starts.
          dk.taltaren.utils.Logger.log(StartSwipingActivity.TAG, e);
      }
  }

  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

  }

  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      if (mySurface != null) {
          mySurface.release();
          // Clearing the field makes a second destroy call a no-op.
          mySurface = null;
      }
      return false;
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }
}
