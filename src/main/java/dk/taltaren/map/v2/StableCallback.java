package dk.taltaren.map.v2;

// Gives a callback when the map camera stops moving
public interface StableCallback {
	/**
	 * Called on the UI thread from CameraStableCheck once the camera holds still.
	 */
	public void onStable();
}
