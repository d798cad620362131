package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

/**
 * Opens the requestor's profile when the current user is the scheduled meeting's recipient.
 */
class ScheduledOpenCallback implements dk.taltaren.f.d {
	private final ScheduledItemClickListener parent;

	ScheduledOpenCallback(ScheduledItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(int error_code) { }

	@Override
	public void a(Object result) {
		openMeeting((UserProfile) result);
	}
	
	/**
	 * Same arguments as ScheduledOwnOpenCallback, including false.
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
