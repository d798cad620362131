/*
 * Each result handler except onComplete first checks that GripcodeLoginFragment is still attached
 * and does nothing otherwise. Failures and unauthorized replies show an error and re-enable the
 * login button. On success the callback stores and saves the profile, hides the keyboard and adds
 * the explainer screen over the current container.
 */
package com.dalleria.login;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.TaskCallback;

import java.net.HttpURLConnection;

import dk.taltaren.controllers.KeyboardController;
import dk.taltaren.utils.Logger;

/**
 * Handles the result of the gripcode login request
 */
class LoginSubmitCallback implements TaskCallback {

    final LoginButtonListener buttonListener;

    LoginSubmitCallback(LoginButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onComplete() {
        Logger.debug(GripcodeLoginFragment.LOG_TAG, "onAlways");
    }

    @Override
    public void onFailure(int error) {
        if (buttonListener.fragment.getActivity() != null) {
            Logger.error(GripcodeLoginFragment.LOG_TAG, "onError: " + error);
            buttonListener.fragment.errorView.setText(App.appData.getTranslations().emailNotMatchMessage);

            // A 406 swaps in the code-used-before text; any other code, e.g. 400, keeps the
            // email-mismatch text.
            if (error == HttpURLConnection.HTTP_NOT_ACCEPTABLE)
                buttonListener.fragment.errorView.setText(App.appData.getTranslations().codeUsedBeforeMessage);

            buttonListener.fragment.errorView.setVisibility(View.VISIBLE);
            // Re-enabling is needed because LoginButtonListener disabled the button before sending
            // the request.
            buttonListener.button.setEnabled(true);
        }
    }

    @Override
    public void onUnauthorized(int error) {
        if (buttonListener.fragment.getActivity() != null) {
            Logger.error(GripcodeLoginFragment.LOG_TAG, "onUnAuthorized: " + error);
            // An unauthorized reply shows the email-mismatch text whatever its code.
            buttonListener.fragment.errorView.setText(App.appData.getTranslations().emailNotMatchMessage);
            buttonListener.fragment.errorView.setVisibility(View.VISIBLE);
            buttonListener.button.setEnabled(true);
        }
    }

    public void onSuccess(UserProfile profile) {
        if (buttonListener.fragment.getActivity() != null) {
            Logger.info(GripcodeLoginFragment.LOG_TAG, "onSuccess: " + profile.toString());

            App.appData.setUser(profile);
            App.getInstance().saveData();

            KeyboardController.hideKeyboard(buttonListener.fragment.getActivity());

            FragmentTransaction transaction = buttonListener.fragment.getActivity()
                    .getSupportFragmentManager().beginTransaction();

            // Drag-up on enter and pop-enter with no exit animations; the explainer is added over
            // the login screen and kept on the back stack.
            transaction.setCustomAnimations(R.anim.transition_drag_up, 0, R.anim.transition_drag_up, 0);
            transaction.add(buttonListener.fragment.getCurrentTab(), new GripcodeExplainerFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onSuccess(Object o) {
        onSuccess((UserProfile) o);
    }
}
