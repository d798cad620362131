/*
 * Sends an acceptMeeting call for the stored id and passes no parsed data on. parseMeeting returns
 * null, so handleData hands null to handleMeeting.
 */
package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

public class MeetingCreateRequest extends ResultTask {
	
	private long userId;

	/*
	 * Constructor
	 */
	public MeetingCreateRequest(long id, ResultListener resultListener) {
		super(resultListener);
		// This id is the only argument acceptMeeting receives.
		this.userId=id;
	}

	/*
	 * The response carries no meeting data
	 */
	protected MeetingRequest parseMeeting(ApiError response) {
		return null;

	}

	/*
	 * Performs the REST request 
	 */
	@Override
	protected ApiError request() {
		return ApiClient.getInstance().acceptMeeting(userId);
	}

	/*
	 * Handle the meeting creation data
	 */
	protected void handleMeeting(MeetingRequest food) {

	}


	@Override
	protected void handleData(Object obj) {
		// Casting null to MeetingRequest succeeds, so an override of handleMeeting must accept a
		// null argument.
		handleMeeting((MeetingRequest)obj);
	}

	@Override
	protected Object parse(ApiError response) {
		return parseMeeting(response);
	}
	
}
