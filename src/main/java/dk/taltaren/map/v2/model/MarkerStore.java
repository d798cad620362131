package dk.taltaren.map.v2.model;

import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

/**
 * Finds the cluster marker behind a single marker placed on the map.
 */
public class MarkerStore {
	private final HashMap<Marker, ClusterMarker> markers = new HashMap<Marker, ClusterMarker>();

	public void put(Marker marker, ClusterMarker clusterMarker) {
		markers.put(marker, clusterMarker);
	}

	public ClusterMarker getClusterMarker(Marker marker) {
		return markers.get(marker);
	}

	public void clear() {
		markers.clear();
	}
}
