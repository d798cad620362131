package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class MeRequest extends JsonRequestTask{


	public MeRequest(RequestListener resultListener) {
		super(resultListener);
	}


	/**
	 * parse the user profile
	 * @param response
	 * @return a UserProfile object 
	 * @throws JSONException
	 */
	protected UserProfile deliver(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects		
		return UserProfile.fromJson(response.getJson().getJSONObject("data"));
	}


	/**
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		// serverUrl is concatenated as is, so a trailing slash on it would give "//me".
		String url=App.getInstance().baseUrl+"/me";
		return ApiClient.getInstance().get(url);
	}


	/**
	 * handle the profile data
	 * @param profile
	 */
	protected void handleAccount(UserProfile profile)	{
		// Every result replaces the stored profile.
		App.appData.setUser(profile);
	}


	@Override
	protected void handleData(Object obj) {
		handleAccount((UserProfile)obj);
	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return deliver(response);
	}

}
