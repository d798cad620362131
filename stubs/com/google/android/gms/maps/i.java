// Stand-in for the Google Maps SDK (an outside service not available here): OnMyLocationChangeListener,
// under the obfuscated name the callers use.
package com.google.android.gms.maps;

import android.location.Location;

public interface i {
	void a(Location location);
}
