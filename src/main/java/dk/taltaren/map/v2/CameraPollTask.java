/*
 * Runs on the Timer's background thread at each poll tick and only posts a CameraStableCheck to
 * the activity's UI thread, because GoogleMap must be used on the main thread.
 */
package dk.taltaren.map.v2;

import android.app.Activity;

import java.util.TimerTask;

final class CameraPollTask extends TimerTask {
	final Activity activity;
	final com.google.android.gms.maps.GoogleMap map;
	final StableCallback callback;

	CameraPollTask(Activity activity, com.google.android.gms.maps.GoogleMap map, StableCallback callback) {
		this.activity = activity;
		this.map = map;
		this.callback = callback;
	}

	@Override
	public void run() {
		// With no activity there is no UI thread to post to, so this tick does nothing.
		if (this.activity != null) {
			this.activity.runOnUiThread(new CameraStableCheck(this));
		}
	}
}
