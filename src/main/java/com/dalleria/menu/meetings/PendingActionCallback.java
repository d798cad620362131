/*
 * Callback for an action on a pending meeting. It sets the meetings badge from the stored user's
 * pending count and then reloads the pending list.
 */
package com.dalleria.menu.meetings;

import com.dalleria.App;
import com.dalleria.menu.MenuFragment;
import com.dalleria.util.model.MeetingRequest;

class PendingActionCallback implements dk.taltaren.tasks.ResultListener {
	private final PendingMeetingsFragment fragment;

	PendingActionCallback(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		updateBadgeAndRefresh((MeetingRequest) result);
	}

	public void updateBadgeAndRefresh(MeetingRequest result) {	
		App.getInstance();
		// The count comes from the user already held in App.appData. This callback does not
		// replace that user, so the badge uses the count stored before the action.
		if(App.appData.getUser().getPendingCount() > 0) {
			MenuFragment.setMeetingsIndicatorVisible(true);
		} else {
			MenuFragment.setMeetingsIndicatorVisible(false);
		}

		// The reload runs after the badge update. The returned MeetingRequest only triggers this
		// path.
		fragment.reloadMeetings();
	}

	@Override
	public void finish() { }

	@Override
	public void error(int error_code) { }
}
