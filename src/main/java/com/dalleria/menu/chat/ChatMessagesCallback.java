/*
 * Handles each poll request. A successful or failed poll schedules the next one so the loop
 * continues, while a lost connection schedules nothing and ends it. Success also reloads the list
 * and follows new messages if the user was at the bottom.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.MeetingList;
import dk.taltaren.tasks.RequestListener;

class ChatMessagesCallback implements RequestListener<MeetingList> {
    final ChatFragment fragment;

    ChatMessagesCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        if (fragment.getActivity() != null) {
            if (fragment.refreshLayout != null) {
                fragment.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Nothing is rescheduled here, so polling stays stopped until another call schedules it.
     */
    @Override
    public void noConnection(final int tag) {
    }

    public void onLoaded(final MeetingList result) {
        if (fragment.getActivity() != null) {
            fragment.scrollIfNeeded();
            fragment.schedulePoll();
        }
    }

    @Override
    public void success(final MeetingList result) {
        onLoaded(result);
    }

    @Override
    public void error(final int tag) {
        if (fragment.getActivity() != null) {
            fragment.schedulePoll();
        }
    }

    @Override
    public void unauthorized(final int tag) {
        if (fragment.getActivity() != null) {
            DialogHelper.handleAuthError(fragment.getMainActivity(), tag, null);
        }
    }
}
