package dk.taltaren.map;

import android.location.Location;

/**
 * Receives the locations found by MapHelper.
 */
public interface LocationCallback {
	public void onLocationReceived(Location location);

	public void onLocationUpdated(Location location);
}
