package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Handles syncing the configuration from the api
 *
 */
public class ConfigSyncRequest extends ResultTask {


	public ConfigSyncRequest(ResultListener resultListener) {
		super(resultListener);
		
	}


	/*
	 * Convert the config data for use in the app
	 */
	protected ExpiringArrayList parseConfig(ApiError response) throws JSONException {

		// The whole body is parsed, with no "data" lookup first.
		return ResponseParser.parseDataStrings(response.getJson());
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		
		// Parsed the same way as ConfigFetchRequest, but from a different endpoint.
		return ApiClient.getInstance().getSubjectInterests();
	}

	
	/*
	 * handle the config initialisation data
	 */
	protected void handleConfig(ExpiringArrayList items)	{
		
	}


	@Override
	protected void handleData(Object obj) {
	
		// handleConfig does nothing by default, so the result is discarded unless overridden.
		handleConfig((ExpiringArrayList)obj);

	}

	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseConfig(response);
		
	}

}
