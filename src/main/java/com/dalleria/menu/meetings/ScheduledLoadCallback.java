/*
 * Callback for loading scheduled meetings. A non-empty result is added to the adapter and shown,
 * an empty one swaps the list for the empty-state layout, and finish stops the refresh spinner.
 */
package com.dalleria.menu.meetings;

import android.view.View;

import com.dalleria.util.model.MeetingRequest;

import java.util.ArrayList;

class ScheduledLoadCallback implements dk.taltaren.tasks.ResultListener {
	private final ScheduledMeetingsFragment fragment;

	ScheduledLoadCallback(ScheduledMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	@SuppressWarnings("unchecked")
	public void success(Object result) {
		showMeetings((ArrayList<MeetingRequest>) result);
	}

	public void showMeetings(ArrayList<MeetingRequest> result) {
		// Example: 4 meetings make the list visible, while 0 hides it and shows emptyLayout.
		if(result.size() > 0) {
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.emptyLayout.setVisibility(View.GONE);
			// The result goes through addMeetings, and this callback does not clear the adapter
			// first.
			fragment.adapter.addMeetings(result);
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.listView.setVisibility(View.GONE);
			fragment.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void finish() {
		// Guarded so that finish does not throw when no refresh layout is set.
		if(fragment.refreshLayout != null) {
			fragment.refreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void error(int error_code) { }
}
