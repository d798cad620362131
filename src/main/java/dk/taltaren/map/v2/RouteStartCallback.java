package dk.taltaren.map.v2;

class RouteStartCallback implements StableCallback {
	final NMapFragmentExample fragment;

	RouteStartCallback(NMapFragmentExample fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStable() {
		// Make sure that the map is still available
		if (fragment.map != null)
		{
			// Stores the visible bounds of the settled camera, then reloads POIs.
			fragment.visibleBounds = fragment.map.getProjection().getVisibleRegion().latLngBounds;
			fragment.loadPois();
		}
	}
}
