package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Requests one community by the id of the Community it was built with and hands the parsed
 * Community to handleProfile, which does nothing unless a subclass overrides it.
 */
public class ProfileRequest extends ResultTask {


	public static final String TAG                     = ProfileRequest.class.getSimpleName();
	private Community profile;


	public ProfileRequest(Community profile,ResultListener resultListener) {
		super(resultListener);
		this.profile=profile;
	}


	/**
	 * parse the community
	 * @param response
	 * @return a Community object 
	 * @throws JSONException
	 */
	protected Community parseProfile(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects	
		return Community.fromJson(response.getJson().getJSONObject("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request()  {
		// The Community passed to the constructor must be non-null, because its id is read here.
		return ApiClient.getInstance().joinCommunity(profile.getId());
	}


	/**
	 * handle the community data
	 * @param profile
	 */
	protected void handleProfile(Community profile)	{}


	@Override
	protected void handleData(Object obj) {
		// The cast lets null through. Any non-Community value returned by b would throw
		// ClassCastException.
		handleProfile((Community)obj);
	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseProfile(response);
	}

}
