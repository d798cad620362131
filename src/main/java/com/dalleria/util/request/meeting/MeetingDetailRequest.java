package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Fetches the available slots for one meeting id and passes the parsed list to
 * handleMeetingDetail, which is empty unless a subclass overrides it.
 */
public class MeetingDetailRequest extends f {

	private long meetingId;

	/*
	 * Constructor 
	 */
	public MeetingDetailRequest(long id, h resultListener) {
		super(resultListener);
		this.meetingId=id;
	}

	/*
	 * Convert the meeting detail data for use in the app
	 */
	protected a_2 parseMeetingDetail(c response) throws JSONException {
		// Handle all the json data and convert to objects		
		return ResponseParser.parseMembers(response.b());

	}

	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getMeetingAvailableSlots(meetingId);
	}


	/*
	 * Handle the meeting detail data
	 */
	protected void handleMeetingDetail(a_2 food) {

	}

	@Override
	protected void a(Object obj) {
		handleMeetingDetail((a_2)obj);
	}

	@Override
	protected Object b(c response) throws JSONException {
		// parseMeetingDetail gives the parser the whole response body, not its "data" member.
		return parseMeetingDetail(response);
	}

}
