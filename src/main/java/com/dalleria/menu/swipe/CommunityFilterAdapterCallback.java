/*
 * Request listener tied to a CommunityFilterDialogFragment: finish refreshes the fragment's
 * discover adapter, and success casts its result and passes it to onListUpdated, which does
 * nothing with it.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.RequestListener;

class CommunityFilterAdapterCallback implements RequestListener {
    final CommunityFilterDialogFragment fragment;

    CommunityFilterAdapterCallback(CommunityFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        this.fragment.discoverAdapter.notifyDataSetChanged();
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
        // The cast throws ClassCastException if the request returns anything other than a
        // CommunityList.
        onListUpdated((CommunityList) o);
    }

    public void onListUpdated(CommunityList data) {
    }
}
