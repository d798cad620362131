/*
 * Handles clicks on a declined meeting's reschedule button by reporting the captured meeting as
 * accepted to the adapter's listener, which is read at click time.
 */
package com.dalleria.util.adapters;

import android.view.View;

import com.dalleria.util.model.MeetingRequest;

class DeclinedAcceptListener implements View.OnClickListener {
	final MeetingRequest meeting;
	final MeetingAdapter adapter;
	DeclinedAcceptListener(MeetingAdapter adapter, MeetingRequest meeting) {
		this.adapter = adapter;
		this.meeting = meeting;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onMeetingAccepted(meeting);
	}
}
