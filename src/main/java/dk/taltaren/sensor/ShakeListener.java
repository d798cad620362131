package dk.taltaren.sensor;

/**
 * Called on the UI thread when ShakeDetector detects a shake.
 */
public interface ShakeListener {
	public void onShake();
}
