package com.dalleria.menu.meetings;

/**
 * Single-method callback interface whose onDone takes no arguments and returns nothing.
 */
public interface SimpleCallback {
	void onDone();
}
