/*
 * Click handler that opens the chat with the detailed profile's user through the main activity
 * singleton, passing false as the second argument.
 */
package com.dalleria.menu.profile.detailed;

import android.view.View;

import com.dalleria.MainFragmentActivity;

class DeclineClickListener implements View.OnClickListener {
    final DetailedProfileFragment fragment;

    DeclineClickListener(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainFragmentActivity.getInstance().openChat(fragment.user.getId(), false);
    }
}
