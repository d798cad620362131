package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Handles syncing the configuration from the api
 *
 */
public class ConfigSyncRequest extends f {


	public ConfigSyncRequest(h resultListener) {
		super(resultListener);
		
	}


	/*
	 * Convert the config data for use in the app
	 */
	protected a_2 parseConfig(c response) throws JSONException {

		// The whole body is parsed, with no "data" lookup first.
		return ResponseParser.parseDataStrings(response.b());
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		
		// Parsed the same way as ConfigFetchRequest, but from a different endpoint.
		return ApiClient.getInstance().getSubjectInterests();
	}

	
	/*
	 * handle the config initialisation data
	 */
	protected void handleConfig(a_2 items)	{
		
	}


	@Override
	protected void a(Object obj) {
	
		// handleConfig does nothing by default, so the result is discarded unless overridden.
		handleConfig((a_2)obj);

	}

	@Override
	protected Object b(c response) throws JSONException {
		return parseConfig(response);
		
	}

}
