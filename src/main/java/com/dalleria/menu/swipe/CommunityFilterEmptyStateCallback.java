/*
 * Request listener for the joined communities of a CommunityFilterDialogFragment. Success shows or
 * hides the joined tab button depending on the list size. Finish sorts the communities, refreshes
 * the joined adapter and turns on selection highlighting.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.RequestListener;

class CommunityFilterEmptyStateCallback implements RequestListener {
    final CommunityFilterDialogFragment fragment;

    CommunityFilterEmptyStateCallback(CommunityFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        this.fragment.sortCommunities();
        this.fragment.joinedAdapter.notifyDataSetChanged();
        this.fragment.joinedAdapter.setHighlightSelected(true);
    }

    @Override
    public void noConnection(int i) {

    }

    @Override
    public void error(int i) {

    }

    @Override
    public void unauthorized(int i) {

    }

    @Override
    public void success(Object o) {
        updateEmptyState((CommunityList) o);
    }

    public void updateEmptyState(CommunityList data) {
        if (data.size() > 0) {
            this.fragment.joinedButton.setVisibility(View.VISIBLE);
        } else {
            this.fragment.joinedButton.setVisibility(View.GONE);
            // With no joined communities, the joined button is hidden and the switcher moves to
            // child 1, the same child the second-tab listener shows.
            this.fragment.switcher.setDisplayedChild(1);
        }
    }
}
