package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

/**
 * Opens the requestor's profile when the current user is the pending meeting's recipient.
 */
class PendingOpenCallback implements dk.taltaren.f.d {
	private final PendingItemClickListener parent;

	PendingOpenCallback(PendingItemClickListener parent) {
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
	 * Same arguments as PendingOwnMeetingOpenCallback, including true.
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
