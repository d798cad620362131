/*
 * Receives the meeting bound to a MeetingAdapter row when that row's positive or negative button
 * is clicked.
 */
package com.dalleria.util.adapters;

import com.dalleria.util.model.MeetingRequest;

public interface MeetingActionListener {
	public void onMeetingAccepted(MeetingRequest meeting);

	public void onMeetingDeclined(MeetingRequest meeting);
}
