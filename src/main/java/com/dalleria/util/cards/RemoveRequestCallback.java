/*
 * Receives the outcome of the MatchStatusRequest started by runRemoveRequest. finish dismisses the
 * progress dialog and success tells the RemoveCallback. A missing connection offers a retry that
 * reruns the request with the stored id and callback, and another error offers a confirm that logs
 * the user out. An unauthorized response goes to DialogHelper.handleAuthError.
 */
package com.dalleria.util.cards;

import android.app.ProgressDialog;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.DialogHelper;
import dk.taltaren.tasks.RequestListener;

final class RemoveRequestCallback implements RequestListener<Boolean> {
    final RemoveCallback callback;
    final long connectionId;
    final ProgressDialog dialog;

    RemoveRequestCallback(RemoveCallback removeCallback, long j, ProgressDialog progressDialog) {
        this.callback = removeCallback;
        this.connectionId = j;
        this.dialog = progressDialog;
    }

    @Override
    public void finish() {
        ProgressDialog progressDialog = this.dialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void noConnection(int i) {
        // Both failure dialogs need the activity instance; without one the failure shows nothing.
        if (MainFragmentActivity.getInstance() != null) {
            DialogHelper.showDismissDialog(MainFragmentActivity.getInstance(), true, new RetryAction(this));
        }
    }

    @Override
    public void success(Boolean bool) {
        RemoveCallback removeCallback = this.callback;
        // With a null callback the success is not reported anywhere.
        if (removeCallback != null) {
            removeCallback.onDone();
        }
    }

    @Override
    public void error(int i) {
        if (MainFragmentActivity.getInstance() != null) {
            DialogHelper.showConfirmDialog(MainFragmentActivity.getInstance(), true, new CloseAction(this));
        }
    }

    @Override
    public void unauthorized(int i) {
        DialogHelper.handleAuthError(MainFragmentActivity.getInstance(), i, null);
    }
}
