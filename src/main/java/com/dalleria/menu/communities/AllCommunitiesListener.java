/*
 * Handles the result of a community search for AllCommunitiesFragment. A successful result is
 * shown in the fragment's adapter in search mode. A lost connection opens a dismiss dialog whose
 * action runs the search again, and any other error opens a confirm dialog. An authorization
 * failure goes to the shared auth-error handler, with a callback that logs the user out.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.adapters.CommunityListMode;
import com.dalleria.util.model.CommunityList;
import dk.taltaren.tasks.RequestListener;

class AllCommunitiesListener implements RequestListener {
    final AllCommunitiesFragment fragment;

    AllCommunitiesListener(AllCommunitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
    }

    @Override
    public void noConnection(int requestCode) {
        // A detached fragment has no activity to host a dialog, so nothing is shown and no retry
        // is offered.
        if (this.fragment.getActivity() == null) {
            return;
        }
        DialogHelper.showDismissDialog(this.fragment.getActivity(), true, new AllCommunitiesRefreshCallback(this));
    }

    /**
     * Does nothing if the fragment has not created its adapter yet.
     */
    public void showSearchResults(CommunityList results) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.setMode(CommunityListMode.SEARCH);
            this.fragment.adapter.setGroup(results);
            this.fragment.adapter.notifyDataSetChanged();
            // Expands every group after the data change so the results are visible without
            // tapping. An empty result has zero groups, so nothing is expanded.
            for (int i = 0; i < this.fragment.adapter.getGroupCount(); i++) {
                this.fragment.communitiesList.expandGroup(i);
            }
        }
    }

    @Override
    public void success(Object results) {
        // The cast expects the request to deliver a CommunityList; any other type throws
        // ClassCastException before the adapter is touched.
        showSearchResults((CommunityList) results);
    }

    @Override
    public void error(int requestCode) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        DialogHelper.showConfirmDialog(this.fragment.getActivity(), true, null);
    }

    @Override
    public void unauthorized(int statusCode) {
        DialogHelper.handleAuthError(this.fragment.getMainActivity(), statusCode, new AllCommunitiesLoadCallback(this));
    }
}
