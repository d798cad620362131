/*
 * Builds clusters on the UI thread from the current touch layout size, passing height first, then
 * width; skipped while animating.
 */
package dk.taltaren.map.v2;

class PoiPlacer implements Runnable {
	final PoiLoader loader;

	PoiPlacer(PoiLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		// Add all calculated markers to view
		if (!loader.fragment.animating)
		{
			loader.fragment.clusterManager.createClusters(loader.fragment.touchLayout.getHeight(),
					loader.fragment.touchLayout.getWidth(), new HideProgressCallback(this), new ResourceIconProvider(this));
		}
	}
}
