/*
 * Callback for the template request. It stores the returned list on the creation fragment,
 * refreshes the button states, and hides the loading overlay when finished.
 */
package com.dalleria.menu.meetings;

import android.view.View;

class CreateTemplateCallback implements dk.taltaren.tasks.ResultListener {
	private final CreateMeetingFragment fragment;

	CreateTemplateCallback(CreateMeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		setTemplate((dk.taltaren.lists.ExpiringArrayList) result);
	}

	public void setTemplate(dk.taltaren.lists.ExpiringArrayList result) {
		// CreateDateClickListener later feeds this stored list into the date dialog.
		fragment.apiHelper = result;
		fragment.updateButtonStates();
	}

	@Override
	public void finish() {
		fragment.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void error(int error_code) { }
}
