// Stand-in for the Google Maps SDK (an outside service not available here): InfoWindowAdapter, under the
// obfuscated name the callers use (a = info window, b = info contents).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

public interface g {
	View a(Marker marker);

	View b(Marker marker);
}
