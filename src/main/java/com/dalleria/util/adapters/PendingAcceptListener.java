/*
 * Handles clicks on a pending meeting's positive button, whether it reads accept or reschedule, by
 * reporting the captured meeting to the adapter's listener as accepted.
 */
package com.dalleria.util.adapters;

import android.view.View;

import com.dalleria.util.model.MeetingRequest;

class PendingAcceptListener implements View.OnClickListener {
	final MeetingRequest meeting;
	final MeetingAdapter adapter;
	PendingAcceptListener(MeetingAdapter adapter, MeetingRequest meeting) {
		this.adapter = adapter;
		this.meeting = meeting;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onMeetingAccepted(meeting);
	}
}
