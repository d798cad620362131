/*
 * Adds a meeting by sending the stored meeting id, start and end times, room id and note through
 * ApiClient.addMeeting. parseMeeting yields null, so handleData passes null to handleMeeting, an
 * empty method for subclasses to override.
 */
package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

public class MeetingScheduleRequest extends ResultTask {
	
	private long startTime, endTime, roomId, meetingId;
	private String note;

	/*
	 * Constructor
	 */
	public MeetingScheduleRequest(long meetingId, long startTime, long endTime, long roomId, String note, ResultListener resultListener) {
		super(resultListener);
		this.meetingId = meetingId;
		this.startTime = startTime;
		this.endTime = endTime;
		this.roomId = roomId;
		this.note = note;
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
		// The arguments follow the constructor's parameter order, not the field declaration order,
		// which lists meetingId last.
		return ApiClient.getInstance().addMeeting(meetingId,startTime,endTime,roomId,note);
	}

	/*
	 * Handle the meeting creation data
	 */
	protected void handleMeeting(MeetingRequest food) {

	}


	@Override
	protected void handleData(Object obj) {
		// A null result casts without error, so overrides of handleMeeting must handle null.
		handleMeeting((MeetingRequest)obj);
	}

	@Override
	protected Object parse(ApiError response) {
		return parseMeeting(response);
	}

}
