package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Handles requesting the type of connection to a particular user
 *
 */
public class ConnectionTypeRequest extends f {


	private long userId;


	public ConnectionTypeRequest(long id, h resultListener) {
		super(resultListener);
		// This id is the only value sent to getConnectionState.
		userId=id;
	}



	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getConnectionState(userId);
	}


	/**
	 * parse the connection type
	 * @param response
	 * @return the connection type 
	 * @throws JSONException
	 */
	protected String parseConnectionType(c response) throws JSONException {
		// Reads the "connection_type" string from the "data" object. It goes unchanged to
		// handleConnectionType, which does nothing unless overridden.
		return response.b().r("data").m("connection_type");

	}


	@Override
	protected void a(Object obj) {
		handleConnectionType((String)obj);
	}


	/**
	 * handle the connection type
	 * @param networkPref
	 */
	protected void handleConnectionType(String networkPref)	{}


	@Override
	protected Object b(c response) throws JSONException {
		return parseConnectionType(response);
	}

}
