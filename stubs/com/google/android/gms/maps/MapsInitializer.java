// Stand-in for the Google Maps SDK (an outside service not available here): MapsInitializer. Nothing
// needs initialising here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
	public static void initialize(Context context) {
	}
}
