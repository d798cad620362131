/*
 * Callback the expandable adapter fires after an edit-mode toggle changes the swipe community.
 */
package com.dalleria.util.adapters;

public interface ChangeListener
{
	public void onChanged();
}
