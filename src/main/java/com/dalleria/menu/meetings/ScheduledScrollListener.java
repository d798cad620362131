/*
 * Scroll listener that enables pull-to-refresh on the scheduled list only while the list sits at
 * its very top.
 */
package com.dalleria.menu.meetings;

import android.widget.AbsListView;

class ScheduledScrollListener implements AbsListView.OnScrollListener {
	private final ScheduledMeetingsFragment fragment;

	ScheduledScrollListener(ScheduledMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A null or childless list gives top 0, so an empty list can still be refreshed.
		int top = (fragment.listView == null || fragment.listView.getChildCount() == 0) ? 0 : fragment.listView.getChildAt(0).getTop();
		// Example: row 0 at top -5 disables refresh, and row 0 at top 0 enables it.
		fragment.refreshLayout.setEnabled(firstVisibleItem == 0 && top >= 0);
	}
}
