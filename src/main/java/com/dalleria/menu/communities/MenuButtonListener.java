/*
 * Click handler that pops the top fragment through the main activity, reached via its static
 * getInstance accessor.
 */
package com.dalleria.menu.communities;

import android.view.View;

import com.dalleria.MainFragmentActivity;

class MenuButtonListener implements View.OnClickListener {
    final TileButtonListViewFragment fragment;

    MenuButtonListener(TileButtonListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainFragmentActivity.getInstance().popTopFragment();
    }
}
