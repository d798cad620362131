package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Lists meetings for one user id and one date. The parsed ArrayList goes to handleMeetingList,
 * which does nothing unless overridden.
 */
public class MeetingListRequest extends f {


	private long userId;
	/**
	 * The same date is sent with the request and given to the parser, so both see one value.
	 */
	private String date;

	/*
	 * Constructor 
	 */
	public MeetingListRequest(long id, String date, h resultListener) {
		super(resultListener);
		this.userId=id;
		this.date = date;
	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getMeetingsWithStatus(userId,date);
	}


	/*
	 * Convert the meeting list data for use in the app
	 */
	protected ArrayList parseMeetingList(c response) throws JSONException {
		// Handle all the json data and convert to objects	
		return ResponseParser.parseGroupList(response.b().r("data"), date);

	}

	@Override
	protected void a(Object obj) {
		// This is a raw ArrayList, so the cast does not check the element types.
		handleMeetingList((ArrayList)obj);
	}

	/*
	 * Handle the meeting list data
	 */
	protected void handleMeetingList(ArrayList food) {

	}


	@Override
	protected Object b(c response) throws JSONException {
		return parseMeetingList(response);
	}

}
