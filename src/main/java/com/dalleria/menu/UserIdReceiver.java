/*
 * Local-broadcast receiver that stores the intent's userID as the pending chat user, which
 * MenuFragment.initViews later opens and then clears.
 */
package com.dalleria.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalleria.App;

class UserIdReceiver extends BroadcastReceiver {

    final MenuFragment fragment;

    UserIdReceiver(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle notificationData = intent.getExtras();

        long recipientId = notificationData.getLong("userID");
        App.appData.setPendingChatUserId(recipientId);
    }
}
