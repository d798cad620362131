package com.dalleria.util.request.user;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.CommunityList2;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Sends the CommunityList2 it was built with, then stores the list parsed from the response.
 */
public class UserLoadRequest extends JsonRequestTask {

	CommunityList2 user;

	public UserLoadRequest(CommunityList2 user, RequestListener resultListener) {
		super(resultListener);
		this.user = user;
	}


	/**
	 * parse the community data
	 * @param response
	 * @return a CommunityList2 object 
	 * @throws JSONException
	 */
	protected CommunityList2 deliver(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects	
		return ResponseParser.parseContacts(response.getJson().getJSONObject("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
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
		if(App.appData.hasUser()){

			App.appData.getUser().setSkills(network);

		}
	}


	@Override
	protected void handleData(Object obj) {
		handleUser((CommunityList2)obj);
	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return deliver(response);
	}

}
