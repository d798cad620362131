package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Loads a user and stores their common connections
 */
public class NotificationRequest extends b_2{

	/*
	 * The user id of the notification
	 */
	int meetingId;


	public NotificationRequest(int userId, d resultListener) {
		super(resultListener);
		// The userId argument is kept in the field named meetingId and is what getUser receives.
		this.meetingId = userId;
	}


	/**
	 * parse the user profile
	 * @param response
	 * @return a UserProfile object 
	 * @throws JSONException
	 */
	protected UserProfile deliver(c response) throws JSONException {
		// Handle all the json data and convert to objects		
		return UserProfile.fromJson(response.b().r("data"));
	}


	/**
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getUser(meetingId);
	}


	/**
	 * handle the network data
	 * @param network
	 */
	protected void handleNotification(UserProfile network)	{
		// network must be non-null, or this call throws. Common connections are stored only when
		// present; a null leaves the session as it is.
		if(network.getCommonConnections()!=null){

			App.appData.getSession().store(network.getCommonConnections());

		}
	}


	@Override
	protected void a(Object obj) {
		handleNotification((UserProfile)obj);
	}


	@Override
	protected Object b(c response) throws JSONException {
		return deliver(response);
	}

}
