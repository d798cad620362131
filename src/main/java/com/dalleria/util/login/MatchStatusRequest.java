package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

public class MatchStatusRequest extends b_2 {

	/**
	 * The constructor always overwrites -1, so -1 is never sent.
	 */
	private long matchId = -1;
	
	public MatchStatusRequest(long matchId, d resultListener) {
		super(resultListener);
		this.matchId = matchId;
	}

	@Override
	protected c a() {
		return ApiClient.getInstance().archiveMatch(matchId);
	}

	protected Boolean deliver(c response) {
		// Always returns false. The response body is not read.
		return false;
	}

	protected void handleMatchStatus(Boolean networkPref)	{
		
	}

	@Override
	protected void a(Object obj) {
		handleMatchStatus((Boolean)obj);
	}

	@Override
	protected Object b(c response) {
		return deliver(response);
	}

}
