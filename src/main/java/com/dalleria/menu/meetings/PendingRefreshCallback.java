/*
 * Callback that reloads the pending-meetings list when its request succeeds. The returned
 * MeetingRequest only triggers the reload, and the no-connection, error and finish cases do
 * nothing.
 */
package com.dalleria.menu.meetings;

import com.dalleria.util.model.MeetingRequest;

class PendingRefreshCallback implements dk.taltaren.tasks.ResultListener {
	private final PendingMeetingsFragment fragment;

	PendingRefreshCallback(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		refreshList((MeetingRequest) result);
	}

	public void refreshList(MeetingRequest result) {		
		fragment.reloadMeetings();
	}

	@Override
	public void finish() { }

	@Override
	public void error(int error_code) { }
}
