/*
 * Password step for completing an account from a gripcode. initViews reads the code, email and
 * name from the arguments and fills the texts from the translations. It wires one shared
 * CompleteTextWatcher and a GripcodeCompleteButtonListener, which read this fragment's
 * package-private fields. onResumeFragment focuses the password field, and onPause forces the soft
 * keyboard hidden again.
 */
package com.dalleria.login;

import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;

import dk.taltaren.controllers.items.TextViewStyler;

public class GripcodeCompleteFragment extends BaseFragment {
    public static final String LOG_TAG = GripcodeCompleteFragment.class.getSimpleName();

    EditText emailField, passwordField;
    TextView errorView;
    /**
     * gripcode is what the button listener sends with the password; email and userName only fill
     * the texts.
     */
    String gripcode, email, userName;

    @Override
    public void initViews(View v) {

        if (getArguments() != null) {
            gripcode = getArguments().getString("GRIPCODE_CODE");
            email = getArguments().getString("GRIPCODE_EMAIL");
            userName = getArguments().getString("GRIPCODE_NAME");
        }

        TextView title = (TextView) v.findViewById(R.id.gripcomplete_title_tv);
        TextView info = (TextView) v.findViewById(R.id.gripcomplete_tv);
        emailField = (EditText) v.findViewById(R.id.gripcomplete_email_et);
        passwordField = (EditText) v.findViewById(R.id.gripcomplete_pwd_et);
        errorView = (TextView) v.findViewById(R.id.gripcomplete_error_tv);
        Button loginButton = (Button) v.findViewById(R.id.gripcomplete_btn);

        title.setText(App.appData.getTranslations().helloPrefix + userName + "!");
        info.setText(App.appData.getTranslations().wefWelcomeMessage);
        emailField.setHint(App.appData.getTranslations().writeEmailHint);
        emailField.setText(email);
        passwordField.setHint(App.appData.getTranslations().writePasswordHint);
        // The error text starts as the password-length message but stays hidden until the button
        // listener shows it for a password under 6 characters.
        errorView.setText(App.appData.getTranslations().passwordLengthMessage);
        loginButton.setText(App.appData.getTranslations().completeProfileTitle);

        TextWatcher w = new CompleteTextWatcher(this, loginButton);
        emailField.addTextChangedListener(w);
        // The prefilled email cannot take focus, so it cannot be typed into; the password is the
        // field the user edits.
        emailField.setFocusable(false);
        emailField.setFocusableInTouchMode(false);
        passwordField.addTextChangedListener(w);

        errorView.setVisibility(View.INVISIBLE);

        loginButton.setEnabled(false);
        loginButton.setOnClickListener(new GripcodeCompleteButtonListener(this, loginButton));
        
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{title});
        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{info, emailField, passwordField, errorView,
        loginButton});
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gripcode_complete;
    }

    @Override
    public void onResumeFragment() {
        // Focus goes to the password because the email field is not focusable.
        passwordField.requestFocus();
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    @Override
    public void onPause() {
        // Forcing the keyboard hidden on pause undoes the unspecified mode set in
        // onResumeFragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onPause();
    }
}
