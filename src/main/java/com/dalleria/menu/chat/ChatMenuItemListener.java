/*
 * Handles toolbar menu clicks. The profile item opens the partner's detailed profile, passing the
 * fragment, which is a DetachListener, and then stops polling; ChatFragment.onDetached schedules
 * it again.
 */
package com.dalleria.menu.chat;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;

class ChatMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final ChatFragment fragment;

    ChatMenuItemListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_profile:
                // Nothing happens before the chat is loaded, and every click is reported as
                // handled.
                if (fragment.chat != null) {
                    if (fragment.chat.getUser().getMatchedCommunity() != null) {
                        MainFragmentActivity.showDetailedProfileBasic(fragment.chat.getUser(), fragment.chat.getUser().getMatchedCommunity(), false, fragment);
                    } else {
                        MainFragmentActivity.showDetailedProfileBasic(fragment.chat.getUser(), null, false, fragment);
                    }
                    fragment.stopPolling();
                }
                break;
        }
        return true;
    }
}
