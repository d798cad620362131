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
 * Sends a name and an email, parses "data" into a CommunityList2 and stores it as the app's
 * community list.
 */
public class UserSaveRequest extends b_2 {

	String name, email;

	public UserSaveRequest(String name, String email, d resultListener) {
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
	protected CommunityList2 deliver(c response) throws JSONException {
		// Handle all the json data and convert to objects	
		return  ResponseParser.parseMessages(response.b().r("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		// name and email are sent as given. Nulls are not checked here.
		return ApiClient.getInstance().getSkillIndex(name,email);
	}


	/**
	 * handle the network data
	 * @param network
	 */
	protected void handleUser(CommunityList2 network)	{
		// The result is stored only while logged in. Otherwise it is dropped.
		if(App.appData.isLoggedIn()){

			// With no list held yet, a new CommunityList2 is built from the result. Otherwise the
			// result object itself replaces the old list.
			if(App.appData.getCommunityList()==null){
				App.appData.setCommunityList(new CommunityList2(network));
			}else{ 
				App.appData.setCommunityList(network);
			}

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
