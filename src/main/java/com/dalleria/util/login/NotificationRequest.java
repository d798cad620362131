package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Loads a user and stores their common connections
 */
public class NotificationRequest extends JsonRequestTask{

	/*
	 * The user id of the notification
	 */
	int meetingId;


	public NotificationRequest(int userId, RequestListener resultListener) {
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
	protected UserProfile deliver(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects		
		return UserProfile.fromJson(response.getJson().getJSONObject("data"));
	}


	/**
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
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

			App.appData.setConnections(network.getCommonConnections());

		}
	}


	@Override
	protected void handleData(Object obj) {
		handleNotification((UserProfile)obj);
	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return deliver(response);
	}

}
