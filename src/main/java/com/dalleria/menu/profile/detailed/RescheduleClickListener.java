/*
 * Opens CreateMeetingFragment in reschedule mode for the card's current meeting and registers
 * itself as the form's callback. When the form reports onDone, the detailed profile reloads its
 * meeting status, so the new time shows without reopening the card.
 */
package com.dalleria.menu.profile.detailed;

import android.os.Bundle;
import android.view.View;

import com.dalleria.menu.meetings.CreateMeetingFragment;
import com.dalleria.menu.meetings.SimpleCallback;
import com.dalleria.util.model.UserProfile;

/**
 * Opens the meeting form in reschedule mode for the shown meeting; the meeting status reloads when
 * the form is done.
 */
class RescheduleClickListener implements View.OnClickListener, SimpleCallback {
    final DetailedProfileFragment fragment;
    final UserProfile user;

    RescheduleClickListener(DetailedProfileFragment fragment, UserProfile user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        CreateMeetingFragment createFragment = new CreateMeetingFragment();
        Bundle bundle = new Bundle();
        // The form receives the user, the reschedule flag and the meeting id; fragment.meeting
        // must be non-null here, or the id lookup fails.
        bundle.putSerializable("user", user);
        bundle.putBoolean("reschedule", true);
        bundle.putInt("meeting_id", fragment.meeting.getMeetingId());
        createFragment.setArguments(bundle);
        // Set on the instance before adding it, so onDone reaches this listener.
        createFragment.setListener(this);
        fragment.getMainActivity().addFragment(createFragment, bundle, CreateMeetingFragment.class.getName(), "Right", "Right");
    }

    @Override
    public void onDone() {
        fragment.loadMeetingStatus();
    }
}
