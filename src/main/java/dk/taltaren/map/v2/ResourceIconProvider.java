package dk.taltaren.map.v2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dk.taltaren.map.v2.model.ClusterMarker;

/**
 * Decodes the fragment's markerIconRes on each call, returning a new bitmap; every marker gets the
 * same image regardless of its data.
 */
class ResourceIconProvider implements IconProvider {
	final PoiPlacer placer;

	ResourceIconProvider(PoiPlacer placer) {
		this.placer = placer;
	}

	@Override
	public Bitmap getIcon(ClusterMarker clusterMarker) {
		return BitmapFactory.decodeResource(placer.loader.fragment.getResources(), placer.loader.fragment.markerIconRes);
	}
}
