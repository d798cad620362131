package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Lists meetings for one user id and one date. The parsed ArrayList goes to handleMeetingList,
 * which does nothing unless overridden.
 */
public class MeetingListRequest extends ResultTask {


	private long userId;
	/**
	 * The same date is sent with the request and given to the parser, so both see one value.
	 */
	private String date;

	/*
	 * Constructor 
	 */
	public MeetingListRequest(long id, String date, ResultListener resultListener) {
		super(resultListener);
		this.userId=id;
		this.date = date;
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getMeetingsWithStatus(userId,date);
	}


	/*
	 * Convert the meeting list data for use in the app
	 */
	protected ArrayList parseMeetingList(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects	
		return ResponseParser.parseInvitations(response.getJson().getJSONObject("data"), date);

	}

	@Override
	protected void handleData(Object obj) {
		// This is a raw ArrayList, so the cast does not check the element types.
		handleMeetingList((ArrayList)obj);
	}

	/*
	 * Handle the meeting list data
	 */
	protected void handleMeetingList(ArrayList food) {

	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseMeetingList(response);
	}

}
