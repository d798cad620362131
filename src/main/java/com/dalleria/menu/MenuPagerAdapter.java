/*
 * Supplies the four menu pages to the pager in the order the tab indices use: 0 swipe, 1 chat
 * list, 2 meetings, 3 profile.
 */
package com.dalleria.menu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalleria.menu.chat.list.ChatListFragment;
import com.dalleria.menu.meetings.MeetingsFragment;
import com.dalleria.menu.profile.ProfileFragment;
import com.dalleria.menu.swipe.SwipeFragment;

class MenuPagerAdapter extends FragmentStatePagerAdapter {

    public MenuPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {

        // Each page comes from its class's getInstance() accessor, and a position outside 0 to 3
        // returns null.
        Fragment f = null;

        switch (position) {
            case 0:
                f = SwipeFragment.getInstance();
                break;
            case 1:
                f = ChatListFragment.getInstance();
                break;
            case 2:
                f = MeetingsFragment.getInstance();
                break;
            case 3:
                f = ProfileFragment.getInstance();
                break;
        }

        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based, so position 0 gives "OBJECT 1".
        return "OBJECT " + (position + 1);
    }


}
