package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Fetches profile categories, parses "data" into items and stores them in the app data.
 */
public class SelfSyncRequest extends f {

	/**
	 * Constructor
	 * @param resultListener
	 */
	public SelfSyncRequest(h resultListener) {
		super(resultListener);

	}


	/*
	 * Convert the questions data for use in the app
	 */
	protected a_2 parseSync(c response) throws JSONException {

		// Handle all the json data and convert to objects		
		return ResponseParser.parseQuestions(response.b().r("data"));
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getProfileCategories();
	}


	/*
	 * Handle the  syncing profile to the app data
	 */
	protected void handleSync(a_2 items) {

		// This default handler stores the items. An override that does not call super leaves the
		// app data unchanged.
		App.appData.setSyncItems(items);

	}


	@Override
	protected void a(Object obj) {

		handleSync((a_2)obj);

	}


	@Override
	protected Object b(c response) throws JSONException {
		return parseSync(response);

	}

}
