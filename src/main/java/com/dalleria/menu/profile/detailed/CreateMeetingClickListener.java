/*
 * Opens the meeting-creation screen for the profile's user when clicked. It passes that user with
 * reschedule set to false, and registers a MeetingCreatedListener so the profile reloads its
 * meeting status once a meeting is made.
 */
package com.dalleria.menu.profile.detailed;

import android.os.Bundle;
import android.view.View;

import com.dalleria.menu.meetings.CreateMeetingFragment;

class CreateMeetingClickListener implements View.OnClickListener {
    final DetailedProfileFragment fragment;

    CreateMeetingClickListener(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CreateMeetingFragment frag = new CreateMeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", fragment.user);
        bundle.putBoolean("reschedule", false);
        frag.setArguments(bundle);
        frag.setListener(new MeetingCreatedListener(this));
        fragment.getMainActivity().addFragment(frag, bundle, CreateMeetingFragment.class.getName(), "Right", "Right");
    }
}
