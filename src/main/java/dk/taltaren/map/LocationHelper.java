/*
 * Keeps the latest location in memory and, when asked to persist, writes its latitude and
 * longitude as strings to a private preferences file named after the class.
 */
package dk.taltaren.map;

import android.content.Context;
import android.location.Location;

/**
 * Holds the last known location; optionally also writes it to the preferences.
 */
public class LocationHelper {
	private static final String PREFS_NAME = LocationHelper.class.getName();

	private Location location;

	public void saveLocation(Context context, Location location, boolean persist) {
		// A null location clears the held value, but persisting is skipped for it, so any stored
		// coordinates stay.
		this.location = location;

		if (persist && context != null && location != null) {
			// Stored as strings; String.valueOf keeps the full double precision.
			context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
					.putString("latitude", String.valueOf(location.getLatitude()))
					.putString("longitude", String.valueOf(location.getLongitude()))
					.apply();
		}
	}

	public boolean hasLocation() {
		return location != null;
	}

	public Location getLocation() {
		return location;
	}
}
