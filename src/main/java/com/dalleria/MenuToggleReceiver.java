/*
 * Broadcast receiver that shows the menu. If a MenuFragment is already current, it calls
 * onResumeFragment on it; otherwise it replaces the current fragment with a new MenuFragment
 * tagged by its class name.
 */
package com.dalleria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalleria.menu.MenuFragment;

class MenuToggleReceiver extends BroadcastReceiver {
    final MainFragmentActivity activity;

    MenuToggleReceiver(MainFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.getCurrentFragment() instanceof MenuFragment) {
            activity.getCurrentFragment().onResumeFragment();
        } else {
            activity.replaceFragment(new MenuFragment(), null, MenuFragment.class.getName());
        }
    }
}
