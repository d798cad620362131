/*
 * Callback used after cancelling a pending meeting. It reloads the pending list first and then
 * sets the meetings badge from the stored user's pending count.
 */
package com.dalleria.menu.meetings;

import com.dalleria.App;
import com.dalleria.menu.MenuFragment;
import com.dalleria.util.model.MeetingRequest;

class PendingCancelRefreshCallback implements dk.taltaren.tasks.ResultListener {
	private final PendingMeetingsFragment fragment;

	PendingCancelRefreshCallback(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		refreshAndUpdateBadge((MeetingRequest) result);
	}

	public void refreshAndUpdateBadge(MeetingRequest result) {
		// The reload starts before the badge check, which is the reverse of the order in
		// PendingActionCallback.
		fragment.reloadMeetings();

		App.getInstance();
		// A count above zero shows the indicator; zero or less hides it.
		if(App.appData.getUser().getPendingCount() > 0) {
			MenuFragment.setMeetingsIndicatorVisible(true);
		} else {
			MenuFragment.setMeetingsIndicatorVisible(false);
		}
	}

	@Override
	public void finish() { }

	@Override
	public void error(int error_code) { }
}
