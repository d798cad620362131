/*
 * Reads the typed gripcode on submit and starts verifying it against the fragment's community id,
 * with EnterSubmitCallback receiving the result.
 */
package com.dalleria.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.util.request.community.CommunityVerifyTask;

/**
 * Handles taps on the submit button of the gripcode entry screen
 */
class EnterSubmitListener implements View.OnClickListener {
    final GripcodeEnterFragment fragment;
    final Button button;
    final TextView errorView;

    EnterSubmitListener(GripcodeEnterFragment fragment, Button button, TextView errorView) {
        this.fragment = fragment;
        this.button = button;
        this.errorView = errorView;
    }

    @Override
    public void onClick(View view) {
        String gripcode = fragment.codeField.getText().toString().trim();

        // Blank or whitespace-only input does nothing. Otherwise the button is disabled first, so
        // a second tap cannot start a parallel verification; communityId is read at tap time.
        if (!org.apache.commons.lang3.StringUtils.isBlank(gripcode)) {
            button.setEnabled(false);

            CommunityVerifyTask verifyRequest = new CommunityVerifyTask(
                    gripcode, fragment.communityId, new EnterSubmitCallback(this));
            verifyRequest.execute();
        }
    }
}
