/*
 * Request callback for the meeting-creation screen. On success it pops the back stack, and on
 * finish it hides the screen's loading overlay.
 */
package com.dalleria.menu.meetings;

import android.view.View;

import com.dalleria.util.model.MeetingRequest;

class CreateCloseCallback implements dk.taltaren.tasks.ResultListener {
	private final CreateMeetingFragment fragment;

	CreateCloseCallback(CreateMeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		// The cast expects a MeetingRequest; any other result type throws ClassCastException.
		closeOnSuccess((MeetingRequest) result);
	}

	public void closeOnSuccess(MeetingRequest result) {
		fragment.getFragmentManager().popBackStack();
	}

	@Override
	public void finish() {
		fragment.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void error(int error_code) { }
}
