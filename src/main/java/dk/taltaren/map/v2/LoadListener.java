package dk.taltaren.map.v2;

import dk.taltaren.response.listeners.IntegerResultListener;

class LoadListener implements IntegerResultListener {
	final NMapFragmentExample fragment;

	LoadListener(NMapFragmentExample fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUpdate(int responseCode) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(int responseCode) {
	}

	@Override
	public void onSuccess(int responseCode) {
		// Only success triggers a reload: clearMap clears the map and rebuilds clusters. All other
		// events are ignored.
		fragment.clearMap();
	}
}
