/*
 * Email step for a gripcode that was already used: the user confirms the account's email before
 * logging in. initViews wires EmailTextWatcher to validate the address and LoginButtonListener to
 * send the gripcode with the email; LoginSubmitCallback handles the result. The keyboard is forced
 * visible on resume and hidden again on pause.
 */
package com.dalleria.login;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;

import dk.taltaren.controllers.KeyboardController;

public class GripcodeLoginFragment extends BaseFragment {
    public static final String LOG_TAG = GripcodeLoginFragment.class.getSimpleName();

    EditText emailField;

    /**
     * gripcode comes from the GRIPCODE_CODE argument and is what LoginButtonListener sends with
     * the typed email.
     */
    String gripcode,email;
    TextView errorView;

    @Override
    public void initViews(View v) {

        if (getArguments() != null) {
            gripcode = getArguments().getString("GRIPCODE_CODE");
        }

        TextView title = (TextView) v.findViewById(R.id.griplogin_title_tv);
        TextView info = (TextView) v.findViewById(R.id.griplogin_tv);
        emailField = (EditText) v.findViewById(R.id.griplogin_email_et);
        errorView = (TextView) v.findViewById(R.id.griplogin_error_tv);
        Button loginButton = (Button) v.findViewById(R.id.griplogin_btn);

        title.setText(App.appData.getTranslations().helloPrefix + "!");
        info.setText(App.appData.getTranslations().codeUsedBeforeMessage);
        emailField.setHint(App.appData.getTranslations().writeEmailHint);
        emailField.setText(email);
        // The error text is preset to the email-mismatch message. EmailTextWatcher hides the view
        // on every edit, and LoginSubmitCallback shows it after a failed login.
        errorView.setText(App.appData.getTranslations().emailNotMatchMessage);
        loginButton.setText(App.appData.getTranslations().loginButton);

        emailField.addTextChangedListener(new EmailTextWatcher(this, loginButton));
        loginButton.setOnClickListener(new LoginButtonListener(this, loginButton));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gripcode_login;
    }

    @Override
    public void onResumeFragment() {
        emailField.requestFocus();
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // A delayed keyboard show is requested on top of the always-visible mode, with 650 passed
        // as the delay.
        KeyboardController.showKeyboardDelayed(getActivity(), emailField, 650);
    }

    @Override
    public void onPause() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onPause();
    }
}
