/*
 * Reacts to a community row's toggle by making that community current and sending the user back to
 * the swipe screen. Each listener is built for one row with a fixed position and reads the item
 * through the adapter. It then updates the shared App.appData state, flags SwipeFragment to
 * refresh and reload, and redraws the adapter.
 */
package com.dalleria.util.adapters;

import android.widget.CompoundButton;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.menu.swipe.SwipeFragment;

class SwipeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final JoinedCommunityAdapter adapter;
    final int position;

    SwipeCheckListener(JoinedCommunityAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(adapter.context, adapter.context.getResources().getString(R.string.mixpanel_token)).track("Community Overlay - Swipe");
        // Every hidden flag is cleared first, so afterwards only this row's id can carry a flag,
        // and only when isChecked is true.
        App.appData.getJoinedCommunities().unhideAll();
        App.appData.getJoinedCommunities().setHiddenById((int) adapter.getItemId(this.position), isChecked);
        App.appData.setCurrentCommunity(adapter.itemAt(this.position));
        if (adapter.holder != null && adapter.highlightSelected) {
            adapter.holder.refresh();
        }
        SwipeFragment.getInstance().needsRefresh = true;
        SwipeFragment.getInstance().needsReload = true;
        SwipeFragment.getInstance().onResumeFragment();
        MainFragmentActivity.getInstance().popBackStackTo(SwipeFragment.TAG, true);
        this.adapter.notifyDataSetChanged();
    }
}
