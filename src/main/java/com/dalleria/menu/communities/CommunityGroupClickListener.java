/*
 * Consumes every group click by returning true, so the expandable list never toggles a group and
 * the groups AllCommunitiesFragment expands stay open.
 */
package com.dalleria.menu.communities;

import android.view.View;
import android.widget.ExpandableListView;

class CommunityGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final AllCommunitiesFragment fragment;

    CommunityGroupClickListener(final AllCommunitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
