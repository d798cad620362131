package dk.taltaren.map.v2.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;

/**
 * One point handed to the cluster manager, with the marker it gets once placed on its own.
 */
public class ClusterMarker {
	private final MarkerOptions markerOptions;
	private Object data;
	private Marker marker;

	public ClusterMarker(MarkerOptions markerOptions) {
		this.markerOptions = markerOptions;
	}

	public MarkerOptions getMarkerOptions() {
		return markerOptions;
	}

	public LatLng getPosition() {
		return markerOptions.getPosition();
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}
}
