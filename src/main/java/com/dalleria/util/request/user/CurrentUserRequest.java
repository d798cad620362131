package com.dalleria.util.request.user;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.CommunityList2;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Requests the index with no arguments, parses "data" into a CommunityList2 and stores it in the
 * session.
 */
public class CurrentUserRequest extends b_2 {

	/**
	 * Constructor
	 * @param resultListener
	 */
	public CurrentUserRequest(d resultListener) {
		super(resultListener);

	}


	/**
	 * parse the community data
	 * @param response
	 * @return a CommunityList2 object 
	 * @throws JSONException
	 */
	protected CommunityList2 deliver(c response) throws JSONException {
		// Handle all the json data and convert to objects	
		return  ResponseParser.parseMessages(response.b().r("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getSkillUserIndex();
	}


	/**
	 * handle the network data
	 * @param network
	 */
	protected void handleUser(CommunityList2 network)	{
		// Stores only while logged in. When not logged in, the parsed result is discarded.
		if(App.appData.isLoggedIn()){
			
			// Unlike UserSaveRequest, this stores into the session and does not set the app's
			// community list.
			App.appData.getSession().store(network);

		}
	}


	@Override
	protected void a(Object obj) {
		handleUser((CommunityList2)obj);
	}


	@Override
	protected Object b(c response) throws JSONException {
		return deliver(response);
	}

}
