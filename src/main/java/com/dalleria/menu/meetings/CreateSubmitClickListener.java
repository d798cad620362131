/*
 * Click handler that passes the submit button's click straight to the creation fragment's
 * submitMeeting method.
 */
package com.dalleria.menu.meetings;

import android.view.View;

class CreateSubmitClickListener implements View.OnClickListener {
	private final CreateMeetingFragment fragment;

	CreateSubmitClickListener(CreateMeetingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.submitMeeting();
	}
}
