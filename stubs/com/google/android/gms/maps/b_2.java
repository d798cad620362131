// Stand-in for the Google Maps SDK (an outside service not available here): CameraUpdateFactory, under the
// obfuscated name the callers use.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class b_2 {
	public static CameraUpdate a(CameraPosition position) {
		return new CameraUpdate(position);
	}

	public static CameraUpdate a(LatLngBounds bounds, float zoom) {
		return new CameraUpdate(new CameraPosition(bounds.getCenter(), zoom, 0, 0));
	}
}
