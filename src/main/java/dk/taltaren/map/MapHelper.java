/*
 * In the constructor, reports the newest last-known fix among the enabled providers at once and
 * then registers for updates on each enabled provider except the passive one, with at most one
 * update per minute or per 50 metres. onLocationChanged serves both as the first report and as the
 * listener callback; the received flag sends the first location to onLocationReceived and every
 * later one to onLocationUpdated.
 */
package dk.taltaren.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Looks up the device location as soon as it is created: the first location found goes to
 * onLocationReceived, later ones to onLocationUpdated.
 */
public class MapHelper implements LocationListener {
	private static final long MIN_TIME_MS = 60 * 1000;
	private static final float MIN_DISTANCE_M = 50;

	private final LocationCallback callback;
	private final LocationManager locationManager;
	private boolean received = false;

	public MapHelper(Context context, LocationCallback callback) {
		this.callback = callback;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		try {
			Location best = null;
			for (String provider : locationManager.getProviders(true)) {
				Location last = locationManager.getLastKnownLocation(provider);
				// Newest wins by fix time, so a stale fix from one provider does not hide a
				// fresher one from another.
				if (last != null && (best == null || last.getTime() > best.getTime()))
					best = last;
			}
			if (best != null)
				onLocationChanged(best);

			for (String provider : locationManager.getProviders(true)) {
				// The passive provider only repeats fixes that other providers request, so it is
				// not registered.
				if (!LocationManager.PASSIVE_PROVIDER.equals(provider))
					locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
			}
		} catch (SecurityException e) {
			// Without location permission there is nothing to report
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		if (callback == null)
			return;

		// The first call, whether it comes from the cached fix or from a live update, flips the
		// flag.
		if (received) {
			callback.onLocationUpdated(location);
		} else {
			received = true;
			callback.onLocationReceived(location);
		}
	}
}
