package dk.taltaren.base.splashactivity;

/**
 * Provides status for splash screen
 *
 */
public interface StatusProvider
{
	/**
	 * Loads the status for the splash screen.
	 * @return The status code. See <code>dk.taltaren.http.ResponseHelper</code>
	 */
	public int loadStatus();
}
