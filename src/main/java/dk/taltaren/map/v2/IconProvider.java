/*
 * Maps each cluster marker to the bitmap used as its icon.
 */
package dk.taltaren.map.v2;

import android.graphics.Bitmap;

import dk.taltaren.map.v2.model.ClusterMarker;

public interface IconProvider {
    public Bitmap getIcon(ClusterMarker clusterMarker);
}
