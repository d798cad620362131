// Stand-in for the Google Maps SDK (an outside service not available here): the map's UI switches (zoom
// controls, compass, my-location button).
package com.google.android.gms.maps;

public final class UiSettings {
	public boolean zoomControlsEnabled = true;
	public boolean compassEnabled = true;
	public boolean myLocationButtonEnabled = true;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
