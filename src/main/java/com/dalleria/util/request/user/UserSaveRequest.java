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
 * Sends a name and an email, parses "data" into a CommunityList2 and stores it as the app's
 * community list.
 */
public class UserSaveRequest extends JsonRequestTask {

	String name, email;

	public UserSaveRequest(String name, String email, RequestListener resultListener) {
		super(resultListener);
		this.name = name;
		this.email = email;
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
		// name and email are sent as given. Nulls are not checked here.
		return ApiClient.getInstance().getSkillIndex(name,email);
	}


	/**
	 * handle the network data
	 * @param network
	 */
	protected void handleUser(CommunityList2 network)	{
		// The result is stored only while logged in. Otherwise it is dropped.
		if(App.appData.hasUser()){

			// With no list held yet, a new CommunityList2 is built from the result. Otherwise the
			// result object itself replaces the old list.
			if(App.appData.getSearchResults()==null){
				App.appData.setSearchResults(new CommunityList2(network));
			}else{ 
				App.appData.setSearchResults(network);
			}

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
