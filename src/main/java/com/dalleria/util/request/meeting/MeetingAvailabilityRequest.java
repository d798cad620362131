package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Asks about one meeting id and passes a single Boolean flag to handleAvailability.
 */
public class MeetingAvailabilityRequest extends f {

	
	private long meetingId;

	public MeetingAvailabilityRequest(long id, h resultListener) {
		super(resultListener);
		this.meetingId=id;
	}
	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().getMeetingAvailability(meetingId);
	
	}

	/*
	 * Read the meeting availability flag from the first data item
	 */
	protected Boolean parseAvailability(c response) throws JSONException {
		// Only the data item at index 0 is read. Any later items are ignored.
		return response.b().p("data").d(0).f("meeting_available");
	}

	/*
	 * Handle the meeting availability data
	 */
	protected void handleAvailability(Boolean available) {
	
	}

	@Override
	protected void a(Object obj) {
		// handleAvailability takes a Boolean, not a boolean, so this cast never unboxes.
		handleAvailability((Boolean)obj);
	}

	@Override
	protected Object b(c response) throws JSONException {
		return parseAvailability(response);
		
	}
}
