/*
 * Sends an archiveMeeting call for the stored meeting id and yields no result object. parseMeeting
 * returns null, and handleData forwards that null to handleMeeting, which has an empty body.
 */
package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

public class MeetingFetchRequest extends ResultTask {

	
	private long    meetingId;

	public MeetingFetchRequest(long id, ResultListener resultListener) {
		super(resultListener);
		this.meetingId=id;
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
		return ApiClient.getInstance().archiveMeeting(meetingId);
	}


	/*
	 * handle the meeting data
	 */
	protected void handleMeeting(MeetingRequest food) {
		
	}


	@Override
	protected void handleData(Object obj) {
		// The cast of null cannot fail, so overrides of handleMeeting receive the null that parse
		// produced.
		handleMeeting((MeetingRequest)obj);
	}


	@Override
	protected Object parse(ApiError response) {
		return parseMeeting(response);
	}

}
