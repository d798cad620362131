package com.dalleria.menu.chat.list;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.IdList;

import dk.taltaren.tasks.RequestListener;

/**
 * Handles the result of a full load started by loadChats.
 */
class LoadCallback implements RequestListener {
    final ChatListFragment fragment;

    LoadCallback(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object result) {
        onChatsLoaded((IdList) result);
    }

    @Override
    public void error(int eCode) {

        DialogHelper.showConfirmDialog(fragment.getActivity(), true, null);
    }

    /**
     * Stops the refresh spinner after success or failure.
     */
    @Override
    public void finish() {
        if (fragment.swipeRefresh != null)
            fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void unauthorized(int eCode) {
        DialogHelper.handleAuthError(fragment.getMainActivity(), eCode, null);
    }

    @Override
    public void noConnection(int eCode) {
        // The dialog's retry action reruns loadChats.
        DialogHelper.showDismissDialog(fragment.getMainActivity(), true, new RetryCallback(this));
    }

    public void onChatsLoaded(IdList result) {
        // Results are dropped once the fragment has no activity. Otherwise they go into
        // pendingChats, and the adapter is reloaded.
        if (fragment.getActivity() != null) {
            fragment.pendingChats.addAllIfAbsent(result);

            if (fragment.adapter != null) {
                fragment.adapter.reload();

            }

        }
    }
}
