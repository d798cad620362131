package dk.taltaren.map.v2;

// Called when clusters are done placing markers
public interface OnDoneCallback {
	/**
	 * Called after every cluster pass, even when the result was null or clustering was stopped.
	 */
	public void onDone();
}
