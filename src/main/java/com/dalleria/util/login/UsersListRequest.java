package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.MeetingSet;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Requests the users of the current community
 */
public class UsersListRequest extends JsonRequestTask{


	public static final String TAG = UsersListRequest.class.getSimpleName();



	/**
	 * Constructor
	 * @param resultListener
	 */
	public UsersListRequest(RequestListener resultListener) {
		super(resultListener);

	}


	/**
	 * parse the user list
	 * @param response
	 * @return a MeetingSet object 
	 * @throws JSONException
	 */
	protected MeetingSet deliver(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects		
		return ResponseParser.parseConnections(response.getJson().getJSONObject("data").getJSONArray("users"));
		
	}


	/**
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {

		
		// Ends with at most one community id for getFind.
		ArrayList<Integer> l = new ArrayList<Integer>();
		
		try{
			// Priority: the current community id if it is positive, else the first index id, else
			// -1.
			if(App.appData.getCurrentCommunityId()>0){
				l.add(App.appData.getCurrentCommunityId());
			}
			else if(App.appData.getJoinedCommunities().getIds().size()>0){
				dk.taltaren.utils.Logger.log(TAG, "BBBBB");
				l.add(App.appData.getJoinedCommunities().getIds().get(0));
				
			}
			else 
				l.add(0,-1);

		}catch(IndexOutOfBoundsException e){
			// If an IndexOutOfBoundsException escapes, the fallback is added only for an active
			// session. Otherwise getFind receives an empty list.
			if(App.appData.hasUser()){
		
			// fixed fallback id for an active session
			l.add(821);
			}
		}
		
		return ApiClient.getInstance().getFind(l);
	}


	/**
	 * handle the user list
	 * @param search
	 */
	protected void handleUsers(MeetingSet search)	{
		// Each result is added. Nothing here clears earlier results first.
		App.appData.getMeetings().addAll(search);
	}


	@Override
	protected void handleData(Object obj) {
		handleUsers((MeetingSet)obj);
	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return deliver(response);
	}

}
