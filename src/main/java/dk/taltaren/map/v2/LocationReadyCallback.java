package dk.taltaren.map.v2;

import dk.taltaren.controllers.tasks.Task;

// Runs after a short delay when the map is restored from the back stack
class LocationReadyCallback implements Task {
	final NMapFragmentExample fragment;

	LocationReadyCallback(NMapFragmentExample fragment) {
		this.fragment = fragment;
	}

	/**
	 * On the first run, or when the camera value is 2 or less, this locates the user; otherwise it
	 * only reloads POIs.
	 */
	@Override
	public void execute() {
		// Move to the current location on the first run or when zoomed far out
		if (!fragment.locatedOnce || fragment.map.getCameraPosition().zoom <= 2)
		{
			// Start animation to current location
			fragment.animateToMyLocation();
			// This also resets cancelled and animating, so POIs load once the camera settles.
			fragment.waitForCameraIdle();

			fragment.locatedOnce = true;  // New location fetched and animation started
		}
		else
			fragment.loadPois();
	}
}
