package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
* Handles sending match actions as match messages
* 
* 
*/
public class MatchMessageRequest extends JsonRequestTask{

	public static final String TAG = MatchMessageRequest.class.getSimpleName();
	
	
	/**
	 * The constructor overwrites all of these defaults.
	 */
	private long meetingId = -1;
	private long userId = -1;
	private int matchType = 0;
	private boolean notify;
	

	/**
	 * Constructor
	 * @param id
	 * @param resultListener
	 */
	public MatchMessageRequest(long id, long userId, int matchType, boolean notify, RequestListener resultListener) {
		super(resultListener);
		this.meetingId = id;
		this.userId = userId;
		this.matchType = matchType;
		this.notify = notify;
	}
	
	/**
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		dk.taltaren.utils.Logger.log(TAG, matchType+" to user-"+meetingId);
		return ApiClient.getInstance().postAnswer(meetingId, userId, matchType,notify);
	}

	
	
	/**
	 * parse the match message
	 * @param response
	 * @return the match message, or null if it could not be read 
	 */
	protected String deliver(ApiError response) {
		String message = null;
		
		try {
			// The "is_match" value is read and discarded. If this lookup throws JSONException, the
			// message stays null.
			response.getJson().getJSONObject("data").optBoolean("is_match");
		
			message =  response.getJson().getJSONObject("data").optString("match_message");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Returns null after any JSONException, so handleMessage must accept null.
		return message;
	}
	
	
	@Override
	protected void handleData(Object obj) {
		handleMessage((String)obj);
	}
	
	
	/**
	 * handle the match message
	 * @param message
	 */
	protected void handleMessage(String message)	{
			
	}


	@Override
	protected Object parse(ApiError response) {
		// Unlike the other requests here, b never throws JSONException. Parse failures reach the
		// handler as null.
		return deliver(response);
	}
}
