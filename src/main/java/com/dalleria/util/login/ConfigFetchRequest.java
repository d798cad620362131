/*
 * Fetches config data through ApiClient.getMatchInterests and turns it into an ExpiringArrayList.
 * request supplies the raw ApiError response, and parse hands it to parseConfig. handleData casts
 * the parsed object back and forwards it to handleConfig, whose empty body leaves a subclass to
 * decide what happens to the list.
 */
package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class ConfigFetchRequest extends ResultTask {


	/**
	 * Constructor
	 * @param resultListener
	 */
	public ConfigFetchRequest(ResultListener resultListener) {
		super(resultListener);
	}


	/*
	 * Convert the config data for use in the app
	 */
	protected ExpiringArrayList parseConfig(ApiError response) throws JSONException {

		// parseDataStrings receives the whole JSON body, not its "data" object; any JSONException
		// it throws passes up through parse.
		return ResponseParser.parseDataStrings(response.getJson());
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getMatchInterests();
	}

	
	/*
	 * handle the config initialisation data
	 */
	protected void handleConfig(ExpiringArrayList items)	{
		
	}


	@Override
	protected void handleData(Object obj) {
	
		handleConfig((ExpiringArrayList)obj);

	}

	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseConfig(response);
		
	}

}
