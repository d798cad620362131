/*
 * Receives the outcome of the default community load that AllCommunitiesFragment starts, and
 * either updates that fragment's list or shows a dialog. Each handler that acts first checks that
 * the fragment still has an activity, so a reply arriving after it is detached changes nothing.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.adapters.CommunityListMode;
import com.dalleria.util.model.CommunityList;
import dk.taltaren.tasks.RequestListener;

class AllCommunitiesCallback implements RequestListener {
    final AllCommunitiesFragment fragment;

    AllCommunitiesCallback(final AllCommunitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    /**
     * The loaded list itself is not handed on. The adapter is switched to normal mode and
     * reloaded, and each group is expanded again because the fragment keeps all groups open.
     */
    public void onCommunitiesLoaded(CommunityList object) {
        if (fragment.getActivity() != null && fragment.adapter != null) {
            fragment.adapter.setMode(CommunityListMode.NORMAL);
            fragment.adapter.reload();
            fragment.adapter.notifyDataSetChanged();
            for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
                fragment.communitiesList.expandGroup(i);
            }
        }
    }

    @Override
    public void success(Object o) {
        onCommunitiesLoaded((CommunityList) o);
    }

    @Override
    public void error(int i) {
        if (fragment.getActivity() != null) {
            DialogHelper.showConfirmDialog(fragment.getActivity(), true, (ConfirmAction) null);
        }
    }

    @Override
    public void noConnection(int i) {
        if (fragment.getActivity() != null) {
            DialogHelper.showDismissDialog(fragment.getActivity(), true, new CommunityRefreshCallback(this));
        }
    }

    /**
     * The error code is passed on unchanged to the shared auth-error handling.
     */
    @Override
    public void unauthorized(int i) {
        if (fragment.getActivity() != null) {
            DialogHelper.handleAuthError(fragment.getMainActivity(), i, null);
        }
    }
}
