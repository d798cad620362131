package dk.taltaren.map.v2;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;

import java.util.Timer;

/**
 * The state is static, so only one wait runs at a time across all maps.
 */
public class CameraIdleWaiter {
	static LatLng lastPosition;
	static Timer timer;

	// Starts timing, wait for callback
	public static void waitUntilStable(com.google.android.gms.maps.GoogleMap map, Activity activity, StableCallback callback) {
		// Polls the camera position at a fixed rate until the camera stops moving

		if (map != null && activity != null) {
			// Cancels any earlier wait so its callback never fires. The first check comes after
			// 150 ms, then every 100 ms.
			if (timer != null)
				timer.cancel();

			timer = new Timer();
			lastPosition = map.getCameraPosition().target;  // Get current position
			CameraPollTask cameraProducer = new CameraPollTask(activity, map, callback);
			timer.scheduleAtFixedRate(cameraProducer, 150, 100);
		}
	}
}
