/*
 * Click handler that leaves the meeting-creation screen by popping the top entry off the host
 * fragment's back stack.
 */
package com.dalleria.menu.meetings;

import android.view.View;

class CreateBackClickListener implements View.OnClickListener {
	private final CreateMeetingFragment fragment;

	CreateBackClickListener(CreateMeetingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.getFragmentManager().popBackStack();
	}
}
