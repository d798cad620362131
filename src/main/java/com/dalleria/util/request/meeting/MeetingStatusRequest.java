package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Requests meetings for the stored id and passes the parsed list to handleStatus, which does
 * nothing unless overridden.
 */
public class MeetingStatusRequest extends f {

	
	private long meetingId;

	/*
	 * Constructor
	 */
	public MeetingStatusRequest(long id, h resultListener) {
		super(resultListener);
		// This id is the only value a() sends to the server.
		this.meetingId=id;
	}

	/*
	 * Convert the meeting status data for use in the app
	 */
	protected a_2 parseStatus(c response) throws JSONException {
		// Handle all the json data and convert to objects	
		return ResponseParser.parseInvitationList(response.b().s("data"));
	}

	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getMeetingsToUser(meetingId);
	}


	/*
	 * Handle the meeting status data
	 */
	protected void handleStatus(a_2 food) {
	}

	@Override
	protected void a(Object obj) {
		// The cast matches parseStatus's return type. A null result passes through unchanged.
		handleStatus((a_2)obj);
	}

	@Override
	protected Object b(c response) throws JSONException {
		return parseStatus(response);
	}

}
