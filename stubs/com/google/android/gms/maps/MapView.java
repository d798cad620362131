// Stand-in for the Google Maps SDK (an outside service not available here): an empty map surface with its
// GoogleMap stand-in. The life-cycle calls (onCreate, onResume, onPause, onSaveInstanceState, onDestroy,
// onLowMemory) have nothing to do here.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public GoogleMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	public void onLowMemory() {
	}
}
