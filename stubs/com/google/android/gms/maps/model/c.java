// Stand-in for the Google Maps SDK (an outside service not available here): CameraPosition's builder,
// under the obfuscated name the callers use (a(LatLng) = target, a(float) = zoom, a() = build).
package com.google.android.gms.maps.model;

public final class c {
	private LatLng target = new LatLng(0, 0);
	private float zoom;

	public c a(LatLng target) {
		this.target = target;
		return this;
	}

	public c a(float zoom) {
		this.zoom = zoom;
		return this;
	}

	public CameraPosition a() {
		return new CameraPosition(target, zoom, 0, 0);
	}
}
