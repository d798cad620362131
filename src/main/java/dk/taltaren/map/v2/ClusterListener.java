package dk.taltaren.map.v2;

import dk.taltaren.map.v2.model.ClusterMarker;

import java.util.ArrayList;

// Other fragments can implement this interface to get events
public interface ClusterListener {
	public void onMarkerClicked(ClusterMarker marker);
	/**
	 * MarkerClickListener only calls this with a non-null list.
	 */
	public void onClusterClicked(ArrayList arrayList);
}
