package com.dalleria.util.model;

import com.dalleria.App;

public class MeetingSet extends dk.taltaren.lists.ExpiringArrayList<UserProfile> {

	public UserProfile findMeetingById(long id){
		for(UserProfile profile : (Iterable<UserProfile>) this){
			if(profile.getId() == id)
				return profile;
		}
		return null;
	}
	
	/**
	 * When isExpired() is true, the App.maxAttempts limit no longer applies.
	 */
	public boolean hasRoom() {
		return isExpired() || size() < App.maxAttempts;
	}

}
