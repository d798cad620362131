package dk.taltaren.map.v2.model;

import com.google.android.gms.maps.model.d;

import java.util.HashMap;

/**
 * Finds the cluster marker behind a single marker placed on the map.
 */
public class MarkerStore {
	private final HashMap<d, ClusterMarker> markers = new HashMap<d, ClusterMarker>();

	public void put(d marker, ClusterMarker clusterMarker) {
		markers.put(marker, clusterMarker);
	}

	public ClusterMarker getClusterMarker(d marker) {
		return markers.get(marker);
	}

	public void clear() {
		markers.clear();
	}
}
