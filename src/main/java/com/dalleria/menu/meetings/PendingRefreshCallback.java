package com.dalleria.menu.meetings;

import com.dalleria.util.model.MeetingRequest;

class PendingRefreshCallback implements dk.taltaren.f.h {
	private final PendingMeetingsFragment fragment;

	PendingRefreshCallback(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int error_code) { }

	@Override
	public void a(Object result) {
		refreshList((MeetingRequest) result);
	}

	/**
	 * Reloads the pending list; the returned request is not read, so any result triggers a full
	 * reload.
	 */
	public void refreshList(MeetingRequest result) {		
		fragment.reloadMeetings();
	}

	@Override
	public void a() { }

	@Override
	public void b(int error_code) { }
}
