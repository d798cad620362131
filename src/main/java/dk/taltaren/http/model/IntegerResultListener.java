package dk.taltaren.http.model;

/**
 * Gets one of the first three calls with the status code, then finish.
 */
public interface IntegerResultListener {
	public void success(int code);
	public void noConnection(int code);
	public void error(int code);
	public void finish();
}
