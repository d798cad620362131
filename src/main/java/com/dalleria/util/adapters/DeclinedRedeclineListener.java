/*
 * Handles clicks on a declined meeting's archive button by reporting the captured meeting as
 * declined to the adapter's listener, which is read at click time.
 */
package com.dalleria.util.adapters;

import android.view.View;

import com.dalleria.util.model.MeetingRequest;

class DeclinedRedeclineListener implements View.OnClickListener {
	final MeetingRequest meeting;
	final MeetingAdapter adapter;
	DeclinedRedeclineListener(MeetingAdapter adapter, MeetingRequest meeting) {
		this.adapter = adapter;
		this.meeting = meeting;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onMeetingDeclined(meeting);
	}
}
