package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

public class ConfigFetchRequest extends f {


	/**
	 * Constructor
	 * @param resultListener
	 */
	public ConfigFetchRequest(h resultListener) {
		super(resultListener);
	}


	/*
	 * Convert the config data for use in the app
	 */
	protected a_2 parseConfig(c response) throws JSONException {

		// Passes the whole response body to the parser, not a "data" member.
		return ResponseParser.parseDataStrings(response.b());
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getMatchInterests();
	}

	
	/*
	 * handle the config initialisation data
	 */
	protected void handleConfig(a_2 items)	{
		
	}


	@Override
	protected void a(Object obj) {
	
		// handleConfig is empty here, so the parsed items are dropped unless a subclass overrides
		// it.
		handleConfig((a_2)obj);

	}

	@Override
	protected Object b(c response) throws JSONException {
		return parseConfig(response);
		
	}

}
