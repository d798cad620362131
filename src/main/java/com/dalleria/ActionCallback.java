package com.dalleria;

/**
 * This interface is used for callbacks when an action has been completed.
 * 
 */
public interface ActionCallback
{
	/**
	 * Carries no result; callers learn only that the action finished.
	 */
	public void onComplete();
}
