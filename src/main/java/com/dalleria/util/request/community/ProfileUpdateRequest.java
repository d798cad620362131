package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Sends a request for the given community's id. The parsed Community goes to handleProfile, which
 * is empty unless overridden.
 */
public class ProfileUpdateRequest extends ResultTask {
	
	private Community profile;

public ProfileUpdateRequest(Community profile,ResultListener resultListener) {
		super(resultListener);
		this.profile=profile;
	}


	/*
	 * parse the community update data
	 */
	protected Community parseProfile(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects	
		return Community.fromJson(response.getJson().getJSONObject("data"));
	}


	/**
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		// The Community given to the constructor must be non-null, since its id is read here.
		return ApiClient.getInstance().leaveCommunity(profile.getId());
	}


	/**
	 * handle the community data
	 * @param profile
	 */
	protected void handleProfile(Community profile)	{}


	@Override
	protected void handleData(Object obj) {
		// Relies on b returning parseProfile's Community. A null result passes through the cast.
		handleProfile((Community)obj);
	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseProfile(response);
	}

}
