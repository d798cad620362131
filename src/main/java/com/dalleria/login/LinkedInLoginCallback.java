/*
 * Receives the result of an access-token request for one authorization code. It saves the expiry
 * and token, then hands the token to the dialog to register the user. No connection or an unusable
 * result offers a retry with the same code, and an error offers a dialog that closes the login.
 */
package com.dalleria.login;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;
import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;

class LinkedInLoginCallback implements ResultListener {

    final LinkedInDialogFragment dialog;

    final String code;

    LinkedInLoginCallback(LinkedInDialogFragment dialog, String code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void finish() {
    }

    @Override
    public void noConnection(int callId) {
        DialogHelper.showDismissDialog(dialog.getActivity(), false, new LoginRetryOnError(this));
    }

    public void handleLoginResult(ExpiringArrayList res) {

        // The result needs at least two entries: index 0 is the expiry as a numeric string, and
        // index 1 is the token.
        if (res == null || res.size() < 2) {
            DialogHelper.showDismissDialog(dialog.getActivity(), false, new LoginRetryOnFailure(this));
        } else {
            App.appData.setExpiresIn(Long.parseLong((String) res.get(0)));
            App.appData.setAccessToken((String) res.get(1));
            App.getInstance().saveData();
            dialog.registerUser((String) res.get(1));
        }
    }

    @Override
    public void success(Object result) {
        handleLoginResult((ExpiringArrayList) result);
    }

    @Override
    public void error(int callId) {
        DialogHelper.showConfirmDialog(dialog.getActivity(), false, new DismissDialogCallback(this));

    }
}
