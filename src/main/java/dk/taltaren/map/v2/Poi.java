package dk.taltaren.map.v2;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point of interest shown as a marker: the label is the marker title, the description its
 * snippet and the id its data.
 */
public class Poi {
	final NMapFragmentExample fragment;
	private final String id;
	private final String label;
	private final String description;
	private final LatLng position;

	public Poi(NMapFragmentExample fragment, String id, String label, String description, double latitude, double longitude) {
		this.fragment = fragment;
		this.id = id;
		this.label = label;
		this.description = description;
		this.position = new LatLng(latitude, longitude);
	}

	public LatLng getPosition() {
		return position;
	}

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}

	public Object getData() {
		return id;
	}
}
