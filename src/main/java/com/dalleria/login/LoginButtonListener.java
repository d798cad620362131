package com.dalleria.login;

import android.view.View;
import android.widget.Button;

import com.dalleria.util.login.GripCodeLoginTask;

class LoginButtonListener implements View.OnClickListener {
    final GripcodeLoginFragment fragment;
    final Button button;

    LoginButtonListener(GripcodeLoginFragment fragment, Button loginButton) {
        this.fragment = fragment;
        this.button = loginButton;
    }

    @Override
    public void onClick(View view) {
        String retrievedEmail = fragment.emailField.getText().toString().trim();

        if (!org.apache.commons.lang3.StringUtils.isBlank(retrievedEmail)) {
            button.setEnabled(false);

            // The parameters for the login task are the gripcode value, the email address value
            // and the callback that will be executed on post execute method


            GripCodeLoginTask request = new GripCodeLoginTask(fragment.gripcode, retrievedEmail,
                    new LoginSubmitCallback(this));

            request.execute();
        }
    }
}
