// Stand-in for the Google Maps SDK (an outside service not available here): the camera's target, zoom,
// tilt and bearing, under the obfuscated field names the callers read (a = target, b = zoom).
package com.google.android.gms.maps.model;

public final class CameraPosition {
	public final LatLng a;
	public final float b;
	public final float c;
	public final float d;

	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.a = target;
		this.b = zoom;
		this.c = tilt;
		this.d = bearing;
	}
}
