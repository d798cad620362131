package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Fetches the available slots for one meeting id and passes the parsed list to
 * handleMeetingDetail, which is empty unless a subclass overrides it.
 */
public class MeetingDetailRequest extends ResultTask {

	private long meetingId;

	/*
	 * Constructor 
	 */
	public MeetingDetailRequest(long id, ResultListener resultListener) {
		super(resultListener);
		this.meetingId=id;
	}

	/*
	 * Convert the meeting detail data for use in the app
	 */
	protected ExpiringArrayList parseMeetingDetail(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects		
		return ResponseParser.parseMembers(response.getJson());

	}

	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getMeetingAvailableSlots(meetingId);
	}


	/*
	 * Handle the meeting detail data
	 */
	protected void handleMeetingDetail(ExpiringArrayList food) {

	}

	@Override
	protected void handleData(Object obj) {
		handleMeetingDetail((ExpiringArrayList)obj);
	}

	@Override
	protected Object parse(ApiError response) throws JSONException {
		// parseMeetingDetail gives the parser the whole response body, not its "data" member.
		return parseMeetingDetail(response);
	}

}
