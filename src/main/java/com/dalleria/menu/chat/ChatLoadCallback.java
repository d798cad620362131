/*
 * Handles the full message load from loadMessages. Success refreshes the list and starts the poll
 * loop, and a lost connection offers ChatRefreshAction to load again. An error offers
 * ChatCloseAction to leave the chat, and an unauthorized reply offers ChatRetryAction, which logs
 * out.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.MeetingList;
import dk.taltaren.tasks.RequestListener;

class ChatLoadCallback implements RequestListener<MeetingList> {
    final ChatFragment fragment;

    ChatLoadCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        // loading is cleared regardless of the activity, because ChatPollTask and onResume skip
        // polling while it is set.
        fragment.loading = false;
        if (fragment.getActivity() != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void noConnection(final int tag) {
        DialogHelper.showDismissDialog(fragment.getActivity(), true,
                new ChatRefreshAction(this));
    }

    /**
     * The result itself is not used: the adapter is reloaded, refreshMessages jumps to the end,
     * and schedulePoll starts the polling chain.
     */
    public void onLoaded(final MeetingList result) {
        if (fragment.adapter != null) {
            fragment.adapter.reload();
        }
        fragment.refreshMessages();
        fragment.schedulePoll();
    }

    @Override
    public void success(final MeetingList result) {
        onLoaded(result);
    }

    @Override
    public void error(final int tag) {
        if (fragment.getActivity() != null) {
            DialogHelper.showConfirmDialog(fragment.getActivity(), true,
                    new ChatCloseAction(this));
        }
    }

    @Override
    public void unauthorized(final int tag) {
        if (fragment.getMainActivity() != null) {
            DialogHelper.handleAuthError(fragment.getMainActivity(), tag,
                    new ChatRetryAction(this));
        }
    }
}
