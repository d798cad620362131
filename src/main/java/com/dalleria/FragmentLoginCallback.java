/*
 * Handles the outcome of a login request made from a MainFragmentActivity. A non-null UserProfile
 * saves app data, runs the optional ActionCallback and closes the activity's LinkedIn dialog. A
 * null profile, an error or no connection shows a dialog instead. An unauthorized reply starts
 * MainActivity and finishes this activity.
 */
package com.dalleria;

import android.content.Intent;

import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;

class FragmentLoginCallback implements dk.taltaren.tasks.RequestListener {
    final ActionCallback user;
    final MainFragmentActivity activity;

    FragmentLoginCallback(MainFragmentActivity activity, ActionCallback user) {
        this.activity = activity;
        this.user = user;
    }

    public void handleUserResult(UserProfile userProfile) {
        // With activity.activity null there is no host for dialogs, so nothing happens: no save
        // and no callback.
        if (activity.activity != null) {
            if (userProfile != null) {
                App.getInstance().saveData();
                if (user != null) {
                    user.onComplete();
                }
                if (activity.linkedInDialog != null) {
                    activity.linkedInDialog.dismiss();
                }
            } else {
                DialogHelper.showConfirmDialog(activity.activity, false, (ConfirmAction) null);
            }
        }
    }

    @Override
    public void success(Object result) {
        handleUserResult((UserProfile) result);
    }

    @Override
    public void noConnection(int code) {
        if (activity.activity != null) {
            // On dismissal, FragmentLoginSuccessHandler asks the LinkedIn dialog to register again
            // with the stored LinkedIn token.
            DialogHelper.showDismissDialog(activity.activity, false, new FragmentLoginSuccessHandler(this));
        }
    }

    @Override
    public void error(int code) {
        if (activity.activity != null) {
            // Confirming runs FragmentLoginDismissHandler, which closes the dialog and returns to
            // MainActivity.
            DialogHelper.showConfirmDialog(activity.activity, false, new FragmentLoginDismissHandler(this));
        }
    }

    @Override
    public void unauthorized(int requestCode) {
        // Unlike the other outcomes, this path does not test activity.activity before acting.
        activity.startActivity(new Intent(activity.getBaseContext(), MainActivity.class));
        activity.finish();
    }

    @Override
    public void finish() {

    }
}
