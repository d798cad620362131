package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;

public class MeRequest extends b_2{


	public MeRequest(d resultListener) {
		super(resultListener);
	}


	/**
	 * parse the user profile
	 * @param response
	 * @return a UserProfile object 
	 * @throws JSONException
	 */
	protected UserProfile deliver(c response) throws JSONException {
		// Handle all the json data and convert to objects		
		return UserProfile.fromJson(response.b().r("data"));
	}


	/**
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		// serverUrl is concatenated as is, so a trailing slash on it would give "//me".
		String url=App.getInstance().serverUrl+"/me";
		return ApiClient.getInstance().executeGet(url);
	}


	/**
	 * handle the profile data
	 * @param profile
	 */
	protected void handleAccount(UserProfile profile)	{
		// Every result replaces the stored profile.
		App.appData.setProfile(profile);
	}


	@Override
	protected void a(Object obj) {
		handleAccount((UserProfile)obj);
	}


	@Override
	protected Object b(c response) throws JSONException {
		return deliver(response);
	}

}
