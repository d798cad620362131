package com.dalleria.login;

import android.view.View;
import android.widget.Button;

import com.dalleria.App;
import com.dalleria.util.login.GripCodeLoginRequest;

/**
 * When tapping the Continue button, OnClick event is the handler for this action
 */
class GripcodeCompleteButtonListener implements View.OnClickListener {

    final GripcodeCompleteFragment fragment;
    final Button button;

    GripcodeCompleteButtonListener(GripcodeCompleteFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        String retrievedPass = fragment.passwordField.getText().toString().trim();

        if (!org.apache.commons.lang3.StringUtils.isBlank(retrievedPass)) {
            if (retrievedPass.length() < 6) {
                fragment.errorView.setText(App.appData.getTranslations().passwordLengthMessage);
                fragment.errorView.setVisibility(View.VISIBLE);
            } else {
                button.setEnabled(false);

                // The parameters for the request task are the gripcode value, the password value
                // and the callback that will be executed on post execute method

                GripCodeLoginRequest completeAccountRequest = new GripCodeLoginRequest(
                         fragment.gripcode,
                        retrievedPass, new GripcodeCompleteCallback(this));
                completeAccountRequest.execute();
            }
        }
    }
}
