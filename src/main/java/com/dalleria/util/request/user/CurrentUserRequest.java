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
 * Requests the index with no arguments, parses "data" into a CommunityList2 and stores it in the
 * session.
 */
public class CurrentUserRequest extends JsonRequestTask {

	/**
	 * Constructor
	 * @param resultListener
	 */
	public CurrentUserRequest(RequestListener resultListener) {
		super(resultListener);

	}


	/**
	 * parse the community data
	 * @param response
	 * @return a CommunityList2 object 
	 * @throws JSONException
	 */
	protected CommunityList2 deliver(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects	
		return  ResponseParser.parseContacts(response.getJson().getJSONObject("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getSkillUserIndex();
	}


	/**
	 * handle the network data
	 * @param network
	 */
	protected void handleUser(CommunityList2 network)	{
		// Stores only while logged in. When not logged in, the parsed result is discarded.
		if(App.appData.hasUser()){
			
			// Unlike UserSaveRequest, this stores into the session and does not set the app's
			// community list.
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
