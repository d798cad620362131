// Stand-in for the Google Maps SDK (an outside service not available here): OnMarkerClickListener, under
// the obfuscated name the callers use.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface h {
	boolean a(Marker marker);
}
