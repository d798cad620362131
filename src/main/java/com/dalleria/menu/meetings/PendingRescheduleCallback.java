/*
 * Callback for rescheduling a pending meeting. Once the other user's profile arrives, it puts the
 * profile, a reschedule flag and the meeting id into the supplied Bundle. It then opens the
 * supplied CreateMeetingFragment through the main activity.
 */
package com.dalleria.menu.meetings;

import android.os.Bundle;

import com.dalleria.util.model.MeetingRequest;
import com.dalleria.util.model.UserProfile;

class PendingRescheduleCallback implements dk.taltaren.tasks.RequestListener {
	private final PendingMeetingsFragment fragment;
	private final Bundle bundle;
	private final MeetingRequest request;
	private final CreateMeetingFragment createFragment;

	PendingRescheduleCallback(PendingMeetingsFragment fragment, Bundle bundle, MeetingRequest request, CreateMeetingFragment createFragment) {
		this.fragment = fragment;
		this.bundle = bundle;
		this.request = request;
		this.createFragment = createFragment;
	}

	@Override
	public void noConnection(int error_code) { }

	@Override
	public void success(Object result) {
		rescheduleMeeting((UserProfile) result);
	}

	public void rescheduleMeeting(UserProfile profile) {
		// These three entries, under the keys "user", "reschedule" and "meeting_id", make up the
		// arguments handed to the creation screen together with the bundle.
		bundle.putSerializable("user", profile);
		bundle.putBoolean("reschedule", true);
		bundle.putInt("meeting_id", request.getMeetingId());

		// The fragment is added under its class name as the tag. The two "Right" strings are
		// passed through to addFragment unchanged.
		fragment.getMainActivity().addFragment(createFragment, bundle, CreateMeetingFragment.class.getName(), "Right", "Right");
	}

	@Override
	public void finish() { }

	@Override
	public void error(int error_code) { }

	@Override
	public void unauthorized(int error_code) { }
}
