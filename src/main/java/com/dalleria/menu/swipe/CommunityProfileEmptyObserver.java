/*
 * Data-set observer on the connections adapter of a CommunityProfileDialogFragment. After each
 * change notification it shows the connections layout when the adapter has items and sets it to
 * GONE when the adapter is empty.
 */
package com.dalleria.menu.swipe;

import android.database.DataSetObserver;
import android.view.View;

class CommunityProfileEmptyObserver extends DataSetObserver {
    final CommunityProfileDialogFragment fragment;

    CommunityProfileEmptyObserver(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (this.fragment.connectionsAdapter.getCount() > 0) {
            this.fragment.connectionsLayout.setVisibility(View.VISIBLE);
        } else {
            this.fragment.connectionsLayout.setVisibility(View.GONE);
        }

    }
}
