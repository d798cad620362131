package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Sends a request for the given community's id. The parsed Community goes to handleProfile, which
 * is empty unless overridden.
 */
public class ProfileUpdateRequest extends f {
	
	private Community profile;

public ProfileUpdateRequest(Community profile,h resultListener) {
		super(resultListener);
		this.profile=profile;
	}


	/*
	 * parse the community update data
	 */
	protected Community parseProfile(c response) throws JSONException {
		// Handle all the json data and convert to objects	
		return Community.fromJson(response.b().r("data"));
	}


	/**
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		// The Community given to the constructor must be non-null, since its id is read here.
		return ApiClient.getInstance().leaveCommunity(profile.getId());
	}


	/**
	 * handle the community data
	 * @param profile
	 */
	protected void handleProfile(Community profile)	{}


	@Override
	protected void a(Object obj) {
		// Relies on b returning parseProfile's Community. A null result passes through the cast.
		handleProfile((Community)obj);
	}


	@Override
	protected Object b(c response) throws JSONException {
		return parseProfile(response);
	}

}
