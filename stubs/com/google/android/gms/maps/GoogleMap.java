// Stand-in for the Google Maps SDK (an outside service not available here). Draws nothing: it keeps the
// camera, the markers and the listeners in memory so that callers can read them back.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
	private final View view;
	private final List<Marker> markers = Collections.synchronizedList(new ArrayList<Marker>());
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
	public boolean myLocationEnabled;
	public int mapType = 1;
	public InfoWindowAdapter infoWindowAdapter;
	public OnMarkerClickListener markerClickListener;
	public OnMyLocationChangeListener myLocationListener;

	public GoogleMap(View view) {
		this.view = view;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	/**
	 * Sets the camera at once, whereas the Google Maps SDK moves it gradually over an animation.
	 */
	public void animateCamera(CameraUpdate update) {
		camera = update.position;
	}

	/**
	 * Only stores the flag: unlike the SDK, no location dot appears and the stored my-location
	 * listener is never called.
	 */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		myLocationListener = listener;
	}

	/**
	 * Only stores the listener; nothing here ever calls it, since this stub has no marker taps.
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void clear() {
		markers.clear();
	}

	public Projection getProjection() {
		int width = view != null ? view.getWidth() : 0;
		int height = view != null ? view.getHeight() : 0;
		if (width == 0 || height == 0) {
			width = Resources.getSystem().getDisplayMetrics().widthPixels;
			height = Resources.getSystem().getDisplayMetrics().heightPixels;
		}
		return new Projection(camera, width, height);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, markers);
		markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		synchronized (markers) {
			return new ArrayList<Marker>(markers);
		}
	}

	// Stand-in for GoogleMap.OnMyLocationChangeListener.
	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	// Stand-in for GoogleMap.OnMarkerClickListener.
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	// Stand-in for GoogleMap.InfoWindowAdapter.
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}
}
