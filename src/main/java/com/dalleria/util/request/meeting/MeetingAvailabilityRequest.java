/*
 * Asks the API whether the meeting with the stored id is available and turns the reply into a
 * Boolean. parse reads the flag through parseAvailability, and handleData casts it back for
 * handleAvailability, an empty method a subclass can override.
 */
package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class MeetingAvailabilityRequest extends ResultTask {

	
	private long meetingId;

	public MeetingAvailabilityRequest(long id, ResultListener resultListener) {
		super(resultListener);
		this.meetingId=id;
	}
	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().getMeetingAvailability(meetingId);
	
	}

	/*
	 * Read the meeting availability flag from the first data item
	 */
	protected Boolean parseAvailability(ApiError response) throws JSONException {
		// Only the first element of the "data" array is read; an empty array, a missing key or a
		// non-boolean value throws JSONException.
		return response.getJson().getJSONArray("data").getJSONObject(0).getBoolean("meeting_available");
	}

	/*
	 * Handle the meeting availability data
	 */
	protected void handleAvailability(Boolean available) {
	
	}

	@Override
	protected void handleData(Object obj) {
		handleAvailability((Boolean)obj);
	}

	@Override
	protected Object parse(ApiError response) throws JSONException {
		return parseAvailability(response);
		
	}
}
