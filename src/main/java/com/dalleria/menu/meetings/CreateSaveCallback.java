package com.dalleria.menu.meetings;

import android.view.View;

import com.dalleria.util.model.MeetingRequest;

class CreateSaveCallback implements dk.taltaren.f.h {
	private final CreateMeetingFragment fragment;

	CreateSaveCallback(CreateMeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int error_code) { }

	@Override
	public void a(Object result) {
		closeOnSuccess((MeetingRequest) result);
	}

	/**
	 * Leaves the create screen by popping the back stack; the returned request is not read.
	 */
	public void closeOnSuccess(MeetingRequest result) {
		fragment.getFragmentManager().popBackStack();
	}

	@Override
	public void a() {
		fragment.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void b(int error_code) { }
}
