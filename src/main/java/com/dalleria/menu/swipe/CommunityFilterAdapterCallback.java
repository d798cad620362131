package com.dalleria.menu.swipe;

import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.RequestListener;

/**
 * Refreshes the discover adapter when the request completes. The result and all error callbacks
 * are left unused.
 */
class CommunityFilterAdapterCallback implements RequestListener {
    final CommunityFilterDialogFragment fragment;

    CommunityFilterAdapterCallback(CommunityFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        this.fragment.discoverAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onStatusError(int i) {

    }

    @Override
    public void onFailure(int i) {

    }

    @Override
    public void onSuccess(Object o) {
        onListUpdated((CommunityList) o);
    }

    public void onListUpdated(CommunityList data) {
    }
}
