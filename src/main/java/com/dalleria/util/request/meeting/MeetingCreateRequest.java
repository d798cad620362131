package com.dalleria.util.request.meeting;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

public class MeetingCreateRequest extends f {
	
	private long userId;

	/*
	 * Constructor
	 */
	public MeetingCreateRequest(long id, h resultListener) {
		super(resultListener);
		this.userId=id;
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
		// Sends only the id given to the constructor.
		return ApiClient.getInstance().acceptMeeting(userId);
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
