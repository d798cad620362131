/*
 * Starts playback once the looping intro MediaPlayer set up by VideoSurfaceListener has finished
 * preparing.
 */
package com.dalleria.whitelabel;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

  final VideoSurfaceListener listener;

  VideoPreparedListener(VideoSurfaceListener listener) {
      this.listener = listener;
  }

  @Override public void onPrepared(MediaPlayer mp) {
      mp.start();
  }
}
