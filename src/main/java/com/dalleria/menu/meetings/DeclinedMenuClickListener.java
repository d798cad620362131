/*
 * Click handler for the declined screen's menu button. It switches the menu to page 0 through the
 * static MenuFragment.selectPage.
 */
package com.dalleria.menu.meetings;

import android.view.View;

import com.dalleria.menu.MenuFragment;

class DeclinedMenuClickListener implements View.OnClickListener {
	private final DeclinedMeetingsFragment fragment;

	DeclinedMenuClickListener(DeclinedMeetingsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		MenuFragment.selectPage(0);
	}
}
