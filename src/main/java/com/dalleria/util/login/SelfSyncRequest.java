package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Fetches profile categories, parses "data" into items and stores them in the app data.
 */
public class SelfSyncRequest extends ResultTask {

	/**
	 * Constructor
	 * @param resultListener
	 */
	public SelfSyncRequest(ResultListener resultListener) {
		super(resultListener);

	}


	/*
	 * Convert the questions data for use in the app
	 */
	protected ExpiringArrayList parseSync(ApiError response) throws JSONException {

		// Handle all the json data and convert to objects		
		return ResponseParser.parseCategories(response.getJson().getJSONObject("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getProfileCategories();
	}


	/*
	 * Handle the  syncing profile to the app data
	 */
	protected void handleSync(ExpiringArrayList items) {

		// This default handler stores the items. An override that does not call super leaves the
		// app data unchanged.
		App.appData.setCategories(items);

	}


	@Override
	protected void handleData(Object obj) {

		handleSync((ExpiringArrayList)obj);

	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseSync(response);

	}

}
