package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

/**
 * Posts to the inactive endpoint. The response is never read.
 */
public class ConnectionStateRequest extends b_2{


	/**
	 * Constructor
	 * @param resultListener
	 */
	public ConnectionStateRequest(d resultListener) {
		super(resultListener);
	}



	/**
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().postInactive();
	}


	/**
	 * The response carries no data
	 * @param response
	 * @return null
	 */
	protected String deliver(c response) {
		// Always returns null, so handleConnectionState always receives null.
		return null;
	}


	@Override
	protected void a(Object obj) {
		handleConnectionState((String)obj);
	}


	/**
	 * handle the connection state
	 * @param connection
	 */
	protected void handleConnectionState(String connection)	{

	}


	@Override
	protected Object b(c response) {
		return deliver(response);
	}

}
