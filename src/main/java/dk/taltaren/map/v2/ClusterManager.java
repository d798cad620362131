package dk.taltaren.map.v2;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;

import dk.taltaren.map.v2.clustering.ClusterRenderer;
import dk.taltaren.map.v2.model.ClusterMarker;
import dk.taltaren.map.v2.model.ClusterOptions;
import dk.taltaren.map.v2.model.ClusterResult;
import dk.taltaren.map.v2.model.MarkerStore;

import java.util.ArrayList;

/**
 * Collects markers and places them on the map in clusters: markers that fall in the same screen
 * cell are shown as one marker drawn by the renderer, a marker alone in its cell as itself.
 */
public class ClusterManager {
	private static final int CELL_WIDTH_DP = 90;
	private static final int CELL_HEIGHT_DP = 101;

	private final GoogleMap map;
	private final ArrayList<ClusterMarker> markers = new ArrayList<ClusterMarker>();
	private final ArrayList<Marker> placedMarkers = new ArrayList<Marker>();
	private ClusterRenderer renderer;
	private ClusterBitmapTask task;

	ClusterResult clusterResult;
	final MarkerStore markerStore = new MarkerStore();
	/**
	 * Set by stop: the running pass then leaves the map as it is.
	 */
	volatile boolean stopped = false;

	public ClusterManager(GoogleMap map) {
		this.map = map;
	}

	public void setRenderer(ClusterRenderer renderer) {
		this.renderer = renderer;
	}

	public void setClusterListener(ClusterListener listener) {
		map.setOnMarkerClickListener(new MarkerClickListener(this, listener));
	}

	/**
	 * May be called from any thread.
	 */
	public void addMarker(ClusterMarker marker) {
		synchronized (markers) {
			markers.add(marker);
		}
	}

	/**
	 * Forgets all markers and removes the placed ones from the map.
	 */
	public void clear() {
		synchronized (markers) {
			markers.clear();
		}
		removePlacedMarkers();
		clusterResult = null;
	}

	public void stop() {
		stopped = true;
	}

	/**
	 * Starts a cluster pass over the markers added so far, replacing any pass still running.
	 */
	public void createClusters(int height, int width, OnDoneCallback doneCallback, IconProvider iconProvider) {
		if (task != null)
			task.cancel(true);
		stopped = false;

		ArrayList<ClusterMarker> snapshot;
		synchronized (markers) {
			snapshot = new ArrayList<ClusterMarker>(markers);
		}
		ClusterOptions options = new ClusterOptions(snapshot, width, height, renderer);
		task = new ClusterBitmapTask(this, CELL_WIDTH_DP, CELL_HEIGHT_DP, map, options, 0, 0, iconProvider, doneCallback);
		task.execute();
	}

	/**
	 * Replaces the placed markers with those of clusterResult. Runs on the UI thread.
	 */
	void placeMarkers(IconProvider iconProvider) {
		removePlacedMarkers();

		for (ClusterResult.Cluster cluster : clusterResult.getClusters()) {
			if (cluster.markers.size() == 1) {
				ClusterMarker clusterMarker = cluster.markers.get(0);
				MarkerOptions options = clusterMarker.getMarkerOptions();
				Bitmap icon = iconProvider != null ? iconProvider.getIcon(clusterMarker) : null;
				if (icon != null)
					options.icon(BitmapDescriptorFactory.fromBitmap(icon));

				Marker marker = map.addMarker(options);
				clusterMarker.setMarker(marker);
				markerStore.put(marker, clusterMarker);
				placedMarkers.add(marker);
			} else {
				MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
				if (cluster.icon != null)
					options.icon(BitmapDescriptorFactory.fromBitmap(cluster.icon));

				Marker marker = map.addMarker(options);
				clusterResult.putMarker(marker, cluster.markers);
				placedMarkers.add(marker);
			}
		}
	}

	private void removePlacedMarkers() {
		for (Marker marker : placedMarkers)
			marker.remove();
		placedMarkers.clear();
		markerStore.clear();
	}
}
