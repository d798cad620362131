// Stand-in for the Google Maps SDK (an outside service not available here): the area the camera shows;
// e is its bounding box, under the obfuscated name the callers read.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
	public final LatLngBounds e;

	public VisibleRegion(LatLngBounds bounds) {
		this.e = bounds;
	}
}
