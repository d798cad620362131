/*
 * Request listener for a user update from a MainFragmentActivity. Success runs the ActionCallback,
 * while no connection, error and unauthorized each start MainActivity and finish the host;
 * finish() does nothing.
 */
package com.dalleria;

import android.content.Intent;

import com.dalleria.util.model.UserProfile;

class FragmentUserCallback implements dk.taltaren.tasks.RequestListener {
    final MainFragmentActivity activity;
    final ActionCallback user;

    FragmentUserCallback(MainFragmentActivity activity, ActionCallback user) {
        this.activity = activity;
        this.user = user;
    }

    public void onUserUpdated(UserProfile user) {
        // The parameter shadows the field, so this.user is needed to reach the ActionCallback; the
        // received profile itself is not used, and the field is called without a null test.
        this.user.onComplete();
    }

    @Override
    public void success(Object result) {
        onUserUpdated((UserProfile) result);
    }

    @Override
    public void noConnection(int requestCode) {
        activity.startActivity(new Intent(activity.getBaseContext(), MainActivity.class));
        activity.finish();
    }

    @Override
    public void error(int code) {
        activity.startActivity(new Intent(activity.getBaseContext(), MainActivity.class));
        activity.finish();
    }

    @Override
    public void unauthorized(int code) {
        activity.startActivity(new Intent(activity.getBaseContext(), MainActivity.class));
        activity.finish();
    }

    @Override
    public void finish() {

    }
}
