/*
 * Handles the chat-list fetch started by refreshChats. Success runs loadChatInfo again, a lost
 * connection offers a retry through ChatReloadAction, and other failures show a dialog. Each UI
 * step first checks that the fragment still has an activity.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.IdList;
import dk.taltaren.tasks.RequestListener;

class ChatInfoCallback implements RequestListener<IdList> {
    final ChatFragment fragment;

    ChatInfoCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void finish() {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void noConnection(final int tag) {
        if (fragment.getActivity() != null) {
            DialogHelper.showDismissDialog(fragment.getActivity(), true,
                    new ChatReloadAction(this));
        }
    }

    /**
     * The result is not used; loadChatInfo reads the chat from the cached list in App.appData
     * instead.
     */
    public void onLoaded(final IdList result) {
        if (fragment.getActivity() != null) {
            fragment.loadChatInfo();
        }
    }

    @Override
    public void success(final IdList result) {
        onLoaded(result);
    }

    @Override
    public void error(final int tag) {
        if (fragment.getActivity() != null) {
            DialogHelper.showConfirmDialog(fragment.getActivity(), true, null);
        }
    }

    @Override
    public void unauthorized(final int tag) {
        if (fragment.getActivity() != null) {
            // No follow-up action is passed here, while ChatLoadCallback passes ChatRetryAction
            // for the same case.
            DialogHelper.handleAuthError(fragment.getMainActivity(), tag, null);
        }
    }
}
