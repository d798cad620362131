/*
 * Callback for accepting a pending meeting. The returned user profile replaces the stored user,
 * and the meetings badge is then shown or hidden from that user's pending count.
 */
package com.dalleria.menu.meetings;

import com.dalleria.App;
import com.dalleria.menu.MenuFragment;
import com.dalleria.util.model.UserProfile;

class PendingAcceptCallback implements dk.taltaren.tasks.RequestListener {
	private final PendingMeetingsFragment fragment;

	PendingAcceptCallback(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		acceptMeeting((UserProfile) result);
	}
	
	public void acceptMeeting(UserProfile profile) {
		App.getInstance();
		// The profile is stored first, so the pending count checked next comes from the fresh
		// profile.
		App.appData.setUser(profile);
		App.getInstance();
		// Example: a pending count of 2 shows the indicator, while 0 hides it.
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

	@Override
	public void unauthorized(int error_code) { }
}
