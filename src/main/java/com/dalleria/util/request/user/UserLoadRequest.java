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
 * Sends the CommunityList2 it was built with, then stores the list parsed from the response.
 */
public class UserLoadRequest extends b_2 {

	CommunityList2 user;

	public UserLoadRequest(CommunityList2 user, d resultListener) {
		super(resultListener);
		this.user = user;
	}


	/**
	 * parse the community data
	 * @param response
	 * @return a CommunityList2 object 
	 * @throws JSONException
	 */
	protected CommunityList2 deliver(c response) throws JSONException {
		// Handle all the json data and convert to objects	
		return ResponseParser.parseMessages(response.b().r("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		// Sends the CommunityList2 given to the constructor. The stored result is the parsed
		// response, not this object.
		return ApiClient.getInstance().updateUserSkills(user);
	}


	/**
	 * handle the network data
	 * @param network
	 */
	protected void handleUser(CommunityList2 network)	{
		// The parsed list goes into the session only while logged in. Otherwise it is dropped.
		if(App.appData.isLoggedIn()){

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
