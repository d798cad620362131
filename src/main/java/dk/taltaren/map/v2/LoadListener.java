/*
 * Result listener for PoiLoadTask. Only success reacts, by calling clearMap, which rebuilds the
 * clusters. No connection, finish and error are ignored.
 */
package dk.taltaren.map.v2;

import dk.taltaren.http.model.IntegerResultListener;

class LoadListener implements IntegerResultListener {
	final NMapFragmentExample fragment;

	LoadListener(NMapFragmentExample fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int responseCode) {
	}

	@Override
	public void finish() {
	}

	@Override
	public void error(int responseCode) {
	}

	@Override
	public void success(int responseCode) {
		fragment.clearMap();
	}
}
