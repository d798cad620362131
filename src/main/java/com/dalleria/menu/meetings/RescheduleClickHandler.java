/*
 * Opens CreateMeetingFragment in reschedule mode once a user profile request succeeds. The
 * profile, a reschedule flag and the meeting's id are written into the supplied bundle, and the
 * target fragment is pushed through the owning fragment's main activity. All other request
 * callbacks are ignored.
 */
package com.dalleria.menu.meetings;

import android.os.Bundle;

import com.dalleria.util.model.MeetingRequest;
import com.dalleria.util.model.UserProfile;
import dk.taltaren.tasks.RequestListener;

class RescheduleClickHandler implements RequestListener {

    final DeclinedMeetingsFragment fragment;
    final Bundle bundle;
    final MeetingRequest meeting;
    final CreateMeetingFragment target;

    RescheduleClickHandler(DeclinedMeetingsFragment fragment, Bundle bundle, MeetingRequest meeting,
                           CreateMeetingFragment target) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.meeting = meeting;
        this.target = target;
    }

    @Override
    public void noConnection(int av) {

    }

    public void openReschedule(UserProfile user) {
        // The caller's bundle is filled in place, so the keys user, reschedule and meeting_id
        // overwrite any values it already held under those names.
        bundle.putSerializable("user", user);
        bundle.putBoolean("reschedule", true);
        bundle.putInt("meeting_id", meeting.getMeetingId());
        fragment.getMainActivity().addFragment(target, bundle,
                CreateMeetingFragment.class.getName(), "Right", "Right");
    }

    @Override
    public void success(Object o) {
        openReschedule((UserProfile) o);
    }

    @Override
    public void error(int av) {

    }

    @Override
    public void unauthorized(int av) {

    }

    @Override
    public void finish() {

    }
}
