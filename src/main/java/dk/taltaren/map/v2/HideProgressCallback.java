/*
 * Done callback that hides the fragment's progress bar, reaching it through placer, loader and
 * fragment.
 */
package dk.taltaren.map.v2;

import android.widget.ProgressBar;

class HideProgressCallback implements OnDoneCallback {
	final PoiPlacer placer;

	HideProgressCallback(PoiPlacer placer) {
		this.placer = placer;
	}

	@Override
	public void onDone() {
		placer.loader.fragment.progressBar.setVisibility(ProgressBar.GONE);
	}
}
