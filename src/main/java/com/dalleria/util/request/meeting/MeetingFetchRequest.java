package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

/**
 * Sends a request for one meeting id. No data is read from the response.
 */
public class MeetingFetchRequest extends f {

	
	private long    meetingId;

	public MeetingFetchRequest(long id, h resultListener) {
		super(resultListener);
		this.meetingId=id;
	}


	/*
	 * The response carries no meeting data
	 */
	protected MeetingRequest parseMeeting(c response) {
		// Always returns null, so handleMeeting always receives null.
		return null;

	}


	/*
	 * Performs the REST request 
	 */
	@Override
	protected c a() {
		return ApiClient.getInstance().archiveMeeting(meetingId);
	}


	/*
	 * handle the meeting data
	 */
	protected void handleMeeting(MeetingRequest food) {
		
	}


	@Override
	protected void a(Object obj) {
		// The cast accepts the null that parseMeeting returns.
		handleMeeting((MeetingRequest)obj);
	}


	@Override
	protected Object b(c response) {
		return parseMeeting(response);
	}

}
