/*
 * Runs on the UI thread once per poll tick and compares the camera target with
 * CameraIdleWaiter.lastPosition from the previous tick. If MapUtils.isSamePosition says they
 * match, the camera has stopped, so it fires the callback. Otherwise it stores the new target for
 * the next tick.
 */
package dk.taltaren.map.v2;

import com.google.android.gms.maps.model.LatLng;

class CameraStableCheck implements Runnable {
	final CameraPollTask pollTask;

	CameraStableCheck(CameraPollTask pollTask) {
		this.pollTask = pollTask;
	}

	@Override
	public void run() {
		LatLng tempPos = pollTask.map.getCameraPosition().target;
		if (MapUtils.isSamePosition(tempPos, CameraIdleWaiter.lastPosition)) {
			// The camera isn't moving anymore
			if (pollTask.callback != null)
				pollTask.callback.onStable();

			// Cancelling the shared static timer ends polling, so the callback fires once per
			// wait.
			CameraIdleWaiter.timer.cancel();
		}
		else
			CameraIdleWaiter.lastPosition = tempPos; // Still moving, keep on polling
	}
}
