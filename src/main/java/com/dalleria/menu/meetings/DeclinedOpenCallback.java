/*
 * Profile-request callback for the declined list. On success it opens the detailed profile view
 * for the returned user, passing the profile's community and the flag true. The no-connection,
 * error and unauthorized cases do nothing.
 */
package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

class DeclinedOpenCallback implements dk.taltaren.tasks.RequestListener {
	private final DeclinedItemClickListener parent;

	DeclinedOpenCallback(DeclinedItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		openMeeting((UserProfile) result);
	}
	
	public void openMeeting(UserProfile profile) {
		MainFragmentActivity.showDetailedProfileWithCallback(profile, profile.getCommunity(), true, null, null);
	}

	@Override
	public void finish() { }

	@Override
	public void error(int error_code) { }

	@Override
	public void unauthorized(int error_code) { }
}
