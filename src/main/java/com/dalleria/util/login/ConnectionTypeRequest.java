package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Handles requesting the type of connection to a particular user
 *
 */
public class ConnectionTypeRequest extends ResultTask {


	private long userId;


	public ConnectionTypeRequest(long id, ResultListener resultListener) {
		super(resultListener);
		// This id is the only value sent to getConnectionState.
		userId=id;
	}



	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getConnectionState(userId);
	}


	/**
	 * parse the connection type
	 * @param response
	 * @return the connection type 
	 * @throws JSONException
	 */
	protected String parseConnectionType(ApiError response) throws JSONException {
		// Reads the "connection_type" string from the "data" object. It goes unchanged to
		// handleConnectionType, which does nothing unless overridden.
		return response.getJson().getJSONObject("data").getString("connection_type");

	}


	@Override
	protected void handleData(Object obj) {
		handleConnectionType((String)obj);
	}


	/**
	 * handle the connection type
	 * @param networkPref
	 */
	protected void handleConnectionType(String networkPref)	{}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseConnectionType(response);
	}

}
