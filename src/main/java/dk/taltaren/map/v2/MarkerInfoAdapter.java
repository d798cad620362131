package dk.taltaren.map.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Builds info window content from layoutRes, with the title and snippet views found by id.
 */
class MarkerInfoAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
	final NMapFragmentExample fragment;
	LayoutInflater inflater = null;
	Context context = null;

	int layoutRes = 0;
	int titleId = 0;
	int snippetId = 0;

	MarkerInfoAdapter(NMapFragmentExample fragment, Context context) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
		// We only want to use the default background for the info-window
		return null;
	}

	@Override
	public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
		// Inflated fresh on each call with no parent. When marker.getTitle() is null the title view is
		// hidden; the snippet is always set.
		View markerView = inflater.inflate(layoutRes, null);

		TextView titleTV = (TextView) markerView.findViewById(titleId);
		TextView snippetTV = (TextView) markerView.findViewById(snippetId);

		if (marker.getTitle() == null)
			titleTV.setVisibility(View.GONE);
		else
			titleTV.setText(marker.getTitle());

		snippetTV.setText(marker.getSnippet());  // Set address

		return markerView;
	}
}
