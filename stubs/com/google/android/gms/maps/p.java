// Stand-in for the Google Maps SDK (an outside service not available here): MapsInitializer, under the
// obfuscated name the callers use. Nothing needs initialising here.
package com.google.android.gms.maps;

import android.content.Context;

public final class p {
	public static void a(Context context) {
	}
}
