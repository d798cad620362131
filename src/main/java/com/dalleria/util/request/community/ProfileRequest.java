package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Requests one community by the id of the Community it was built with and hands the parsed
 * Community to handleProfile, which does nothing unless a subclass overrides it.
 */
public class ProfileRequest extends f {


	public static final String TAG                     = ProfileRequest.class.getSimpleName();
	private Community profile;


	public ProfileRequest(Community profile,h resultListener) {
		super(resultListener);
		this.profile=profile;
	}


	/**
	 * parse the community
	 * @param response
	 * @return a Community object 
	 * @throws JSONException
	 */
	protected Community parseProfile(c response) throws JSONException {
		// Handle all the json data and convert to objects	
		return Community.fromJson(response.b().r("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a()  {
		// The Community passed to the constructor must be non-null, because its id is read here.
		return ApiClient.getInstance().joinCommunity(profile.getId());
	}


	/**
	 * handle the community data
	 * @param profile
	 */
	protected void handleProfile(Community profile)	{}


	@Override
	protected void a(Object obj) {
		// The cast lets null through. Any non-Community value returned by b would throw
		// ClassCastException.
		handleProfile((Community)obj);
	}


	@Override
	protected Object b(c response) throws JSONException {
		return parseProfile(response);
	}

}
