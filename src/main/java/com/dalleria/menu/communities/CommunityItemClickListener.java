/*
 * Opens AttendeeSummaryActivity for a tapped list entry, passing the entry's one-liner under
 * "summary" and its title under "title" as intent extras.
 */
package com.dalleria.menu.communities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {
    final TileButtonListViewFragment fragment;

    CommunityItemClickListener(TileButtonListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), AttendeeSummaryActivity.class);
        Bundle bundle = new Bundle();
        // The click position is used directly as the adapter entry index for both extras.
        bundle.putString("summary", fragment.adapter.getEntry(position).getOneLiner());
        bundle.putString("title", fragment.adapter.getEntry(position).getTitle());
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
