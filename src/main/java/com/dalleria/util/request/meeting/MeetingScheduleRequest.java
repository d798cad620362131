package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

/**
 * Sends the meeting id, start, end, room id and note in one request. Nothing is read back, so
 * handleMeeting always gets null.
 */
public class MeetingScheduleRequest extends f {
	
	private long startTime, endTime, roomId, meetingId;
	private String note;

	/*
	 * Constructor
	 */
	public MeetingScheduleRequest(long meetingId, long startTime, long endTime, long roomId, String note, h resultListener) {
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
	protected MeetingRequest parseMeeting(c response) {
		return null;

	}

	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		// The arguments must match addMeeting's parameter order. The ids and times are all long,
		// so a swap still compiles.
		return ApiClient.getInstance().addMeeting(meetingId,startTime,endTime,roomId,note);
	}

	/*
	 * Handle the meeting creation data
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
