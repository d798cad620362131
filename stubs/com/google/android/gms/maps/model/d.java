// Stand-in for the Google Maps SDK (an outside service not available here): a marker placed on the map,
// under the obfuscated names the callers use (d = Marker; b() = title, c() = snippet, d() = hide info window).
package com.google.android.gms.maps.model;

import java.util.List;

public final class d {
	private final MarkerOptions options;
	private final List<d> owner;

	public d(MarkerOptions options, List<d> owner) {
		this.options = options;
		this.owner = owner;
	}

	public String b() {
		return options.getTitle();
	}

	public String c() {
		return options.getSnippet();
	}

	public void d() {
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public BitmapDescriptor getIcon() {
		return options.getIcon();
	}

	public void remove() {
		owner.remove(this);
	}
}
