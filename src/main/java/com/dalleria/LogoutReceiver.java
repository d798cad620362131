/*
 * Broadcast receiver that, for any intent it receives, has its MainFragmentActivity handle deep
 * link extras; the intent's own contents are not read.
 */
package com.dalleria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LogoutReceiver extends BroadcastReceiver {
    final MainFragmentActivity activity;

    LogoutReceiver(MainFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleDeeplinkExtras();
    }
}
