/*
 * Calls adjustForKeyboard on its KeyboardResizer each time the observed view tree reports a global
 * layout pass, and keeps the activity reference alongside it.
 */
package com.dalleria;

import android.view.ViewTreeObserver;

/**
 * Forwards global layout changes to the keyboard resizer.
 * 
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final MainFragmentActivity activity;
	final KeyboardResizer loader;
	GlobalLayoutListener(KeyboardResizer loader, MainFragmentActivity activity)
	{
		this.loader = loader;
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout()
	{
		loader.adjustForKeyboard();
	}
}
