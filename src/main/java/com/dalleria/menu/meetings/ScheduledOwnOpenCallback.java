package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

/**
 * Opens the recipient's profile for a scheduled meeting the current user requested.
 */
class ScheduledOwnOpenCallback implements dk.taltaren.f.d {
	private final ScheduledItemClickListener parent;

	ScheduledOwnOpenCallback(ScheduledItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(int error_code) { }

	/**
	 * The result must be a UserProfile or the cast throws.
	 */
	@Override
	public void a(Object result) {
		openMeeting((UserProfile) result);
	}
	
	/**
	 * Passes false, unlike the pending and declined callbacks, which pass true.
	 */
	public void openMeeting(UserProfile profile) {
		MainFragmentActivity.showDetailedProfileWithCallback(profile, profile.getCommunity(), false, null, null);
	}

	@Override
	public void a() { }

	@Override
	public void b(int error_code) { }

	@Override
	public void c(int error_code) { }
}
