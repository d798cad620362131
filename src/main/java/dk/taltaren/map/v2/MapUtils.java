/*
 * Static helpers for map positions, marker bounds and camera moves; each method is stateless and
 * stands on its own.
 */
package dk.taltaren.map.v2;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dk.taltaren.map.v2.model.ClusterMarker;

import java.util.ArrayList;

public class MapUtils {

	public static boolean isSamePosition(LatLng first, LatLng second) {
		// A null first position is never the same, even when the second is null too; LatLng.equals
		// compares both coordinates exactly.
		return first != null && first.equals(second);
	}

	/**
	 * The smallest box holding every marker of the list.
	 */
	public static LatLngBounds getBounds(ArrayList markers) {
		// The box starts inverted and shrinks onto the markers; an empty list passes these
		// starting values on unchanged, with south 90 above north -90.
		double south = 90, west = 180, north = -90, east = -180;
		for (Object item : markers) {
			// Each item must be a ClusterMarker or the cast throws.
			LatLng position = ((ClusterMarker) item).getPosition();
			south = Math.min(south, position.latitude);
			north = Math.max(north, position.latitude);
			// Plain min and max do not wrap at the 180 meridian: markers at longitude 179 and -179
			// give west -179 and east 179.
			west = Math.min(west, position.longitude);
			east = Math.max(east, position.longitude);
		}
		return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
	}

	public static CameraUpdate createCameraUpdate(Location location, float zoom, float tilt, float bearing) {
		LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
		return CameraUpdateFactory.newCameraPosition(new CameraPosition(target, zoom, tilt, bearing));
	}
}
