package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

public class MeetingRescheduleRequest extends f {

	/**
	 * Five long fields sit side by side, and mixing them up compiles silently. Keep the
	 * constructor and the call in the same order.
	 */
	private long startTime, endTime, roomId, meetingId, userId;
	private String note;

	/*
	 * Constructor
	 */
	public MeetingRescheduleRequest(long meetingId, long startTime,
			long endTime, long roomId, long userId, String note,
			h resultListener) {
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
	protected MeetingRequest parseMeeting(c response) {
		// Always returns null, so handleMeeting never receives meeting data.
		return null;

	}

	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		// The argument order must match rescheduleMeeting's parameters, because long values swap
		// without a compile error.
		return ApiClient.getInstance().rescheduleMeeting(meetingId, startTime, endTime, roomId, userId, note);
	}

	/*
	 * Handle the meeting reschedule data
	 */
	protected void handleMeeting(MeetingRequest food) {

	}


	@Override
	protected void a(Object obj) {
		handleMeeting((MeetingRequest)obj);
	}

	@Override
	protected Object b(c response) {
		return parseMeeting(response);
	}

}
