/*
 * Clustering task built on BaseClusterTask. When it finishes, onPostExecute casts its result to
 * ClusterResult and passes it to applyBitmap. applyBitmap stores the result on the ClusterManager
 * and places markers with the given IconProvider.
 */
package dk.taltaren.map.v2;

import dk.taltaren.map.v2.clustering.BaseClusterTask;
import dk.taltaren.map.v2.model.ClusterOptions;
import dk.taltaren.map.v2.model.ClusterResult;

class ClusterBitmapTask extends BaseClusterTask {
	final ClusterManager clusterManager;
	final IconProvider iconProvider;
	final OnDoneCallback doneCallback;

	ClusterBitmapTask(ClusterManager clusterManager, int cellWidthDp, int cellHeightDp, com.google.android.gms.maps.GoogleMap mMap, ClusterOptions options, int cornerImageId,
					  int labelViewId, IconProvider iconProvider, OnDoneCallback doneCallback) {
		super(cellWidthDp, cellHeightDp, mMap, options, cornerImageId, labelViewId);
		this.clusterManager = clusterManager;
		this.iconProvider = iconProvider;
		this.doneCallback = doneCallback;
	}

	public void applyBitmap(ClusterResult clusterResult) {
		// Placement is skipped for a null result or when the manager's stopped flag is set, so
		// stale results never reach the map.
		if (clusterResult != null && !clusterManager.stopped) {
			clusterManager.clusterResult = clusterResult;
			clusterManager.placeMarkers(iconProvider);
		}

		// Runs whether or not markers were placed, so a waiting progress bar is still hidden.
		if (doneCallback != null)
			doneCallback.onDone();
	}

	@Override
	public void onPostExecute(Object result) {
		applyBitmap((ClusterResult) result);
	}
}
