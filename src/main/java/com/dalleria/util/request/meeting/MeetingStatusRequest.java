package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Requests meetings for the stored id and passes the parsed list to handleStatus, which does
 * nothing unless overridden.
 */
public class MeetingStatusRequest extends ResultTask {

	
	private long meetingId;

	/*
	 * Constructor
	 */
	public MeetingStatusRequest(long id, ResultListener resultListener) {
		super(resultListener);
		// This id is the only value request() sends to the server.
		this.meetingId=id;
	}

	/*
	 * Convert the meeting status data for use in the app
	 */
	protected ExpiringArrayList parseStatus(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects	
		return ResponseParser.parseInvitationList(response.getJson().getJSONObject("data"));
	}

	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getMeetingsToUser(meetingId);
	}


	/*
	 * Handle the meeting status data
	 */
	protected void handleStatus(ExpiringArrayList food) {
	}

	@Override
	protected void handleData(Object obj) {
		// The cast matches parseStatus's return type. A null result passes through unchanged.
		handleStatus((ExpiringArrayList)obj);
	}

	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseStatus(response);
	}

}
