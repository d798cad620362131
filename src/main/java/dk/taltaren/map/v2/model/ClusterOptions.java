package dk.taltaren.map.v2.model;

import dk.taltaren.map.v2.clustering.ClusterRenderer;

import java.util.ArrayList;

/**
 * Input of one cluster pass: the markers, the size of the map view in pixels and the renderer
 * drawing the cluster icons.
 */
public class ClusterOptions {
	private final ArrayList<ClusterMarker> markers;
	private final int width;
	private final int height;
	private final ClusterRenderer renderer;

	public ClusterOptions(ArrayList<ClusterMarker> markers, int width, int height, ClusterRenderer renderer) {
		this.markers = markers;
		this.width = width;
		this.height = height;
		this.renderer = renderer;
	}

	public ArrayList<ClusterMarker> getMarkers() {
		return markers;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public ClusterRenderer getRenderer() {
		return renderer;
	}
}
