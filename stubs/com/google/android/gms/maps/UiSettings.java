// Stand-in for the Google Maps SDK (an outside service not available here): the map's UI switches, under
// the obfuscated member names the callers use (a = zoom controls, b = compass, c = my-location button).
package com.google.android.gms.maps;

public final class UiSettings {
	public boolean zoomControlsEnabled = true;
	public boolean compassEnabled = true;
	public boolean myLocationButtonEnabled = true;

	public void a(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void b(boolean enabled) {
		compassEnabled = enabled;
	}

	public void c(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
