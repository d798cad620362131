package com.dalleria.menu.meetings;

import com.dalleria.App;
import com.dalleria.menu.MenuFragment;
import com.dalleria.util.model.UserProfile;

/**
 * Replaces the cached user with the returned profile and syncs the meetings badge.
 */
class PendingAcceptCallback implements dk.taltaren.f.d {
	private final PendingMeetingsFragment fragment;

	PendingAcceptCallback(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int error_code) { }

	@Override
	public void a(Object result) {
		acceptMeeting((UserProfile) result);
	}
	
	/**
	 * Store the profile first so the badge check below reads its fresh notification count.
	 */
	public void acceptMeeting(UserProfile profile) {
		App.getInstance();
		App.dataManager.setUser(profile);
		App.getInstance();
		// The badge shows only for a count above zero.
		if(App.dataManager.getUser().getNotificationCount() > 0) {
			MenuFragment.setMeetingsIndicatorVisible(true);
		} else {
			MenuFragment.setMeetingsIndicatorVisible(false);
		}
	}

	@Override
	public void a() { }

	@Override
	public void b(int error_code) { }

	@Override
	public void c(int error_code) { }
}
