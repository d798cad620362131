/*
 * Routes map marker taps to the ClusterListener. A tapped cluster reports its member list. A
 * single marker is looked up in the marker store and reported as its ClusterMarker.
 */
package dk.taltaren.map.v2;

import dk.taltaren.map.v2.model.ClusterMarker;

import java.util.ArrayList;

class MarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
	final ClusterManager clusterManager;
	final ClusterListener clusterListener;

	MarkerClickListener(ClusterManager clusterManager, ClusterListener clusterListener) {
		this.clusterManager = clusterManager;
		this.clusterListener = clusterListener;
	}

	@Override
	public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
		// A non-null list means the tapped marker stands for a cluster.
		ArrayList markers = clusterManager.clusterResult.getMarkers(marker);

		if (markers != null)
		{
			clusterListener.onClusterClicked(markers);
		}
		else
		{
			ClusterMarker clusterMarker = clusterManager.markerStore.getClusterMarker(marker);
			if (clusterMarker != null) {
				// The live Marker is attached so the listener can act on it, for example to hide
				// its info window.
				clusterMarker.setMarker(marker);
				clusterListener.onMarkerClicked(clusterMarker);
			}
		}

		// Returning true consumes the tap, so the map skips its default info window and camera
		// move.
		return true;
	}
}
