package dk.taltaren.map.v2.clustering;

import android.graphics.Bitmap;

/**
 * Draws the icon of a cluster holding the given number of markers. Called off the UI thread.
 */
public abstract class ClusterRenderer {
	public abstract Bitmap renderCluster(int size);
}
