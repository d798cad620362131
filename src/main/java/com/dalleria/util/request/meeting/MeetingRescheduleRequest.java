/*
 * Reschedules a meeting by passing the stored meeting id, start and end times, room id, user id
 * and note to ApiClient.rescheduleMeeting. No data is read back: parseMeeting returns null, and
 * handleData forwards that null, cast to MeetingRequest, to handleMeeting.
 */
package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

public class MeetingRescheduleRequest extends ResultTask {

	/**
	 * These fields are declared in a different order from the constructor's parameters; request
	 * passes them in the constructor's order, meetingId first and userId after roomId.
	 */
	private long startTime, endTime, roomId, meetingId, userId;
	private String note;

	/*
	 * Constructor
	 */
	public MeetingRescheduleRequest(long meetingId, long startTime,
			long endTime, long roomId, long userId, String note,
			ResultListener resultListener) {
		super(resultListener);
		this.meetingId = meetingId;
		this.startTime = startTime;
		this.endTime = endTime;
		this.roomId = roomId;
		this.userId = userId;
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
		return ApiClient.getInstance().rescheduleMeeting(meetingId, startTime, endTime, roomId, userId, note);
	}

	/*
	 * Handle the meeting reschedule data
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
