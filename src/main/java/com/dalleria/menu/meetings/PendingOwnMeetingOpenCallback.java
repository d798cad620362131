package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

/**
 * Opens the recipient's profile for a pending meeting the current user requested.
 */
class PendingOwnMeetingOpenCallback implements dk.taltaren.f.d {
	private final PendingItemClickListener parent;

	PendingOwnMeetingOpenCallback(PendingItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(int error_code) { }

	/**
	 * The result must be a UserProfile; any other type throws ClassCastException.
	 */
	@Override
	public void a(Object result) {
		openMeeting((UserProfile) result);
	}
	
	/**
	 * Passes true, like the other pending and declined callbacks; the scheduled ones pass false.
	 */
	public void openMeeting(UserProfile profile) {
		MainFragmentActivity.showDetailedProfileWithCallback(profile, profile.getCommunity(), true, null, null);
	}

	@Override
	public void a() { }

	@Override
	public void b(int error_code) { }

	@Override
	public void c(int error_code) { }
}
