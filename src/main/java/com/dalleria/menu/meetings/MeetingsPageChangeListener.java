/*
 * Keeps the tab buttons in step with swipes: each page selection goes to switchToTab, which also
 * sets the pager to the page it is already on.
 */
package com.dalleria.menu.meetings;

import android.support.v4.view.ViewPager;

class MeetingsPageChangeListener implements ViewPager.OnPageChangeListener {
    final MeetingsFragment fragment;

    MeetingsPageChangeListener(MeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MeetingsFragment.switchToTab(this.fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }
}
