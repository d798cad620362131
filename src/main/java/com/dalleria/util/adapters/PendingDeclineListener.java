/*
 * Handles clicks on a pending meeting's negative button, whether it reads decline or cancel, by
 * reporting the captured meeting to the adapter's listener as declined.
 */
package com.dalleria.util.adapters;

import android.view.View;

import com.dalleria.util.model.MeetingRequest;

class PendingDeclineListener implements View.OnClickListener {
	final MeetingRequest meeting;
	final MeetingAdapter adapter;
	PendingDeclineListener(MeetingAdapter adapter, MeetingRequest meeting) {
		this.adapter = adapter;
		this.meeting = meeting;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onMeetingDeclined(meeting);
	}
}
