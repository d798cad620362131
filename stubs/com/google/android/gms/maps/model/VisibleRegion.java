// Stand-in for the Google Maps SDK (an outside service not available here): the area the camera shows;
// latLngBounds is its bounding box.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
	public final LatLngBounds latLngBounds;

	public VisibleRegion(LatLngBounds bounds) {
		this.latLngBounds = bounds;
	}
}
