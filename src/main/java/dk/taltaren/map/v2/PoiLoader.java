/*
 * Runs on a background thread. It builds a cluster marker for each POI unless animating is set,
 * then posts PoiPlacer to the UI thread. Any exception is logged rather than thrown.
 */
package dk.taltaren.map.v2;

import dk.taltaren.utils.Logger;

import java.util.ArrayList;

class PoiLoader implements Runnable {
	final NMapFragmentExample fragment;

	PoiLoader(NMapFragmentExample fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try
		{
			for (Poi poi : (ArrayList<Poi>) fragment.pois)
			{
				// Building markers on background thread
				if (!fragment.animating)
					fragment.addPoiMarker(poi);
			}

			// A detached fragment has no activity, so placement is skipped.
			if (fragment.getActivity() != null)
				fragment.getActivity().runOnUiThread(new PoiPlacer(this));
		}
		catch (Exception ex)
		{
			Logger.log(NMapFragmentExample.TAG4 + " setPOI", ex);
			ex.printStackTrace();
		}
	}
}
