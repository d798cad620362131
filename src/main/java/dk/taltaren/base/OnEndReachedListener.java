package dk.taltaren.base;

/**
 * Interface for end reached callback
 */
public interface OnEndReachedListener
{

	/**
	 * called when end reached add in here to continue.
	 */
	public void onEndReached();
}
