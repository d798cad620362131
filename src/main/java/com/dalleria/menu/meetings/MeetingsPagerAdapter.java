/*
 * Pager adapter that supplies three meeting tabs by position: scheduled, pending and declined.
 * Each tab comes from its fragment class's static getInstance.
 */
package com.dalleria.menu.meetings;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalleria.base.BasePagerFragment;

/**
 * Adapter for the viewPager object on MeetingsFragment
 */
class MeetingsPagerAdapter extends FragmentPagerAdapter {
	final MeetingsFragment meetingsFragment;

	public MeetingsPagerAdapter(MeetingsFragment meetingsFragment, FragmentManager fm) {
		super(fm);
		this.meetingsFragment = meetingsFragment;
	}

	@Override
	public int getCount() {
		// Fixed at three because getItem only handles positions 0 to 2. For any other position the
		// switch matches nothing and getItem returns null.
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		BasePagerFragment fragment = null;

		switch(position) {
		case 0:
			fragment = ScheduledMeetingsFragment.getInstance();
			break;

		case 1:
			fragment = PendingMeetingsFragment.getInstance();
			break;

		case 2:
			fragment = DeclinedMeetingsFragment.getInstance();
			break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are built from the position. For example, position 0 gives "OBJECT 1" and
		// position 2 gives "OBJECT 3".
		return "OBJECT " + (position + 1);
	}
}
