package com.dalleria.util.model;

import com.dalleria.App;

public class MeetingSet extends dk.taltaren.lists.ExpiringArrayList {

	public UserProfile findMeetingById(long id){
		for(UserProfile profile : (Iterable<UserProfile>) this){
			if(profile.getId() == id)
				return profile;
		}
		return null;
	}
	
	/**
	 * When f() is true, the App.maxAttempts limit no longer applies.
	 */
	public boolean hasRoom() {
		return f() || size() < App.maxAttempts;
	}

}
