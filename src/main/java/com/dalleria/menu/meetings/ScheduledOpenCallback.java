/*
 * Profile callback for a scheduled meeting the current user received. On success it opens the
 * requestor's detailed profile with its community and the flag false, where the pending and
 * declined callbacks pass true.
 */
package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;

class ScheduledOpenCallback implements dk.taltaren.tasks.RequestListener {
	private final ScheduledItemClickListener parent;

	ScheduledOpenCallback(ScheduledItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		openMeeting((UserProfile) result);
	}
	
	public void openMeeting(UserProfile profile) {
		MainFragmentActivity.showDetailedProfileWithCallback(profile, profile.getCommunity(), false, null, null);
	}

	@Override
	public void finish() { }

	@Override
	public void error(int error_code) { }

	@Override
	public void unauthorized(int error_code) { }
}
