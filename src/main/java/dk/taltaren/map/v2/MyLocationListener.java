/*
 * Forwards each location fix to the shared static LocationHelper with flag false; it never moves
 * the camera.
 */
package dk.taltaren.map.v2;

import android.location.Location;

class MyLocationListener implements com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener {
	final NMapFragmentExample fragment;

	MyLocationListener(NMapFragmentExample fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMyLocationChange(Location location) {
		NMapFragmentExample.locationHelper.saveLocation(fragment.getActivity(), location, false);
	}
}
