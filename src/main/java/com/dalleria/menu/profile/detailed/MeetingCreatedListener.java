/*
 * Callback handed to the meeting-creation screen; when it reports done, the owning profile
 * fragment reloads its meeting status.
 */
package com.dalleria.menu.profile.detailed;

import com.dalleria.menu.meetings.SimpleCallback;

class MeetingCreatedListener implements SimpleCallback {
    final CreateMeetingClickListener owner;

    MeetingCreatedListener(CreateMeetingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.fragment.loadMeetingStatus();
    }
}
