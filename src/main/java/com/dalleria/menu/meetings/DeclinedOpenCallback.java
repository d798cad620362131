package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

/**
 * Opens the recipient's profile for a declined meeting the current user requested.
 */
class DeclinedOpenCallback implements dk.taltaren.f.d {
	private final DeclinedItemClickListener parent;

	DeclinedOpenCallback(DeclinedItemClickListener parent) {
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
	 * Passes true, as the pending callbacks do.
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
