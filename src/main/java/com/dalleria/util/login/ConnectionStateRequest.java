package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

/**
 * Posts to the inactive endpoint. The response is never read.
 */
public class ConnectionStateRequest extends JsonRequestTask{


	/**
	 * Constructor
	 * @param resultListener
	 */
	public ConnectionStateRequest(RequestListener resultListener) {
		super(resultListener);
	}



	/**
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().postInactive();
	}


	/**
	 * The response carries no data
	 * @param response
	 * @return null
	 */
	protected String deliver(ApiError response) {
		// Always returns null, so handleConnectionState always receives null.
		return null;
	}


	@Override
	protected void handleData(Object obj) {
		handleConnectionState((String)obj);
	}


	/**
	 * handle the connection state
	 * @param connection
	 */
	protected void handleConnectionState(String connection)	{

	}


	@Override
	protected Object parse(ApiError response) {
		return deliver(response);
	}

}
