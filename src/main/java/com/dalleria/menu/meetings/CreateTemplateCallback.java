package com.dalleria.menu.meetings;

import android.view.View;

class CreateTemplateCallback implements dk.taltaren.f.h {
	private final CreateMeetingFragment fragment;

	CreateTemplateCallback(CreateMeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int error_code) { }

	@Override
	public void a(Object result) {
		setTemplate((dk.taltaren.d.a_2) result);
	}

	/**
	 * Store the template before updateButtonStates so the buttons are computed from it.
	 */
	public void setTemplate(dk.taltaren.d.a_2 result) {
		fragment.apiHelper = result;
		fragment.updateButtonStates();
	}

	@Override
	public void a() {
		fragment.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void b(int error_code) { }
}
