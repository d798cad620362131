/*
 * Sends a declineMeeting call carrying the stored meeting id, end time, start time and title, and
 * reads nothing back. parseMeeting returns null, which handleData passes, cast to MeetingRequest,
 * to handleMeeting, whose body is empty.
 */
package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

public class MeetingUpdateRequest extends ResultTask {
	
	private long meetingId;
	private String title;
	private long startTime;
	private long endTime;

	/*
	 * Constructor
	 */
	public MeetingUpdateRequest(long id, long startTime, long endTime, String title, ResultListener resultListener) {
		super(resultListener);
		this.meetingId=id;
		this.title = title;
		this.startTime = startTime;
		this.endTime = endTime;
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
		// endTime is passed before startTime here, while the constructor takes startTime first.
		return ApiClient.getInstance().declineMeeting(meetingId, endTime, startTime,title);
	}

	/*
	 * Handle the meeting update data
	 */
	protected void handleMeeting(MeetingRequest food) {

	}


	@Override
	protected void handleData(Object obj) {
		handleMeeting((MeetingRequest)obj);
	}

	@Override
	protected Object parse(ApiError response) {
		return parseMeeting(response);
	}

}
