/*
 * Debounced item handler for the pending list. It fetches the other participant's profile for the
 * tapped MeetingRequest and picks the callback by who sent the request.
 */
package com.dalleria.menu.meetings;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.DebouncedItemClickListener;
import com.dalleria.util.login.NotificationRequest;
import com.dalleria.util.model.MeetingRequest;

class PendingItemClickListener extends DebouncedItemClickListener {
	private final PendingMeetingsFragment fragment;

	PendingItemClickListener(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDebouncedItemClick(View view, int position) {
		MeetingRequest request = fragment.adapter.getMeeting(position);

		// Open the profile of the other participant
		if(App.appData.getUser().getId() == request.getRequestorId()) {
			// The current user is the requestor, so the recipient's profile is loaded and
			// PendingOwnMeetingOpenCallback handles it.
			NotificationRequest nr = new NotificationRequest(request.getRecipientId(), new PendingOwnMeetingOpenCallback(this));
			nr.execute();			
		} else {
			// Otherwise the requestor's profile is fetched, and PendingOpenCallback opens it.
			NotificationRequest nr = new NotificationRequest(request.getRequestorId(), new PendingOpenCallback(this));
			nr.execute();
		}
	}
}
