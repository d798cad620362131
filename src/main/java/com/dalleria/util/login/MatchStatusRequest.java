/*
 * Sends an archive request for one match through ApiClient.archiveMatch and reports a fixed
 * result. parse returns what deliver returns, and handleData passes that Boolean on to
 * handleMatchStatus, which has an empty body.
 */
package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

public class MatchStatusRequest extends JsonRequestTask {

	private long matchId = -1;
	
	public MatchStatusRequest(long matchId, RequestListener resultListener) {
		super(resultListener);
		this.matchId = matchId;
	}

	@Override
	protected ApiError request() {
		return ApiClient.getInstance().archiveMatch(matchId);
	}

	protected Boolean deliver(ApiError response) {
		// The response is never inspected, so every parsed result is Boolean.FALSE.
		return false;
	}

	protected void handleMatchStatus(Boolean networkPref)	{
		
	}

	@Override
	protected void handleData(Object obj) {
		handleMatchStatus((Boolean)obj);
	}

	@Override
	protected Object parse(ApiError response) {
		return deliver(response);
	}

}
