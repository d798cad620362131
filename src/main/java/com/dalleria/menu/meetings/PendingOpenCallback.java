/*
 * Profile callback for a pending meeting the current user received. On success it opens the
 * requestor's detailed profile with its community and the flag true. The no-connection, error and
 * unauthorized cases do nothing.
 */
package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

class PendingOpenCallback implements dk.taltaren.tasks.RequestListener {
	private final PendingItemClickListener parent;

	PendingOpenCallback(PendingItemClickListener parent) {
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
