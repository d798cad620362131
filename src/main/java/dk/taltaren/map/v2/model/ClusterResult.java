package dk.taltaren.map.v2.model;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The groups found by one cluster pass and, once placed, the map marker standing for each group
 * of two or more.
 */
public class ClusterResult {

	public static class Cluster {
		public final ArrayList<ClusterMarker> markers;
		public final Bitmap icon;

		Cluster(ArrayList<ClusterMarker> markers, Bitmap icon) {
			this.markers = markers;
			this.icon = icon;
		}

		/**
		 * The mean position of the markers in the group.
		 */
		public LatLng getPosition() {
			double latitude = 0, longitude = 0;
			for (ClusterMarker marker : markers) {
				latitude += marker.getPosition().latitude;
				longitude += marker.getPosition().longitude;
			}
			return new LatLng(latitude / markers.size(), longitude / markers.size());
		}
	}

	private final ArrayList<Cluster> clusters = new ArrayList<Cluster>();
	private final HashMap<Marker, ArrayList<ClusterMarker>> placed = new HashMap<Marker, ArrayList<ClusterMarker>>();

	public void addCluster(ArrayList<ClusterMarker> markers, Bitmap icon) {
		clusters.add(new Cluster(markers, icon));
	}

	public ArrayList<Cluster> getClusters() {
		return clusters;
	}

	public void putMarker(Marker marker, ArrayList<ClusterMarker> markers) {
		placed.put(marker, markers);
	}

	/**
	 * @return the markers grouped under the given cluster marker, or null when it is no cluster
	 */
	public ArrayList getMarkers(Marker marker) {
		return placed.get(marker);
	}
}
