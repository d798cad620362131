/*
 * Receives the result of the account-completion request started from the password screen. On
 * success it identifies the user in Mixpanel, stores and saves the profile, then slides the
 * explainer screen over the current container. Failure and unauthorized replies are logged, and
 * failures also show an error on the completion fragment.
 */
package com.dalleria.login;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.TaskCallback;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

import java.net.HttpURLConnection;

import dk.taltaren.utils.Logger;

class GripcodeCompleteCallback implements TaskCallback {

    final GripcodeCompleteButtonListener buttonListener;

    GripcodeCompleteCallback(GripcodeCompleteButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onComplete() {
        Logger.debug(GripcodeCompleteFragment.LOG_TAG, "onAlways");
    }

    @Override
    public void onFailure(int error) {
        Logger.error(GripcodeCompleteFragment.LOG_TAG, "onError: " + error);
        buttonListener.fragment.errorView.setText(App.appData.getTranslations().emailNotMatchMessage);

        // A 406 switches the text to the code-used-before message; any other code keeps the
        // email-mismatch text.
        if (error == HttpURLConnection.HTTP_NOT_ACCEPTABLE)
            buttonListener.fragment.errorView.setText(App.appData.getTranslations().codeUsedBeforeMessage);

        buttonListener.fragment.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnauthorized(int error) {
        Logger.error(GripcodeCompleteFragment.LOG_TAG, "onUnAuthorized: " + error);
    }

    public void onSuccess(UserProfile profile) {
        Logger.info(GripcodeCompleteFragment.LOG_TAG, "onSuccess: " + profile.toString());

        FragmentActivity activity = buttonListener.fragment.getActivity();
        // A detached fragment gives no context for Mixpanel or a fragment manager, so only the
        // profile is stored and saved.
        if (activity == null) {
            App.appData.setUser(profile);
            App.getInstance().saveData();
            return;
        }

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(activity,
                activity.getResources().getString(R.string.mixpanel_token));
        // The people profile and the alias both use the user id as a string, e.g. id 42 becomes
        // "42".
        mixpanel.getPeople().identify(String.valueOf(profile.getId()));
        mixpanel.alias(String.valueOf(profile.getId()), (String) null);
        // A JSONException while building the properties is printed and skipped, so the user is
        // still saved and the screen still advances.
        try {
            JSONObject properties = new JSONObject();
            properties.put("$email", profile.getEmail());
            properties.put("$name", profile.getName());
            properties.put("$distinct_id", profile.getId());

            mixpanel.getPeople().set(properties);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        App.appData.setUser(profile);
        App.getInstance().saveData();

        FragmentTransaction transaction = activity
                .getSupportFragmentManager().beginTransaction();
        // The drag-up animation plays on enter and pop-enter; the exit animations are 0, i.e.
        // none.
        transaction.setCustomAnimations(R.anim.transition_drag_up, 0, R.anim.transition_drag_up, 0);
        // The explainer is added over the current container rather than replacing it, and goes on
        // the back stack so that back removes it again.
        transaction.add(buttonListener.fragment.getCurrentTab(), new GripcodeExplainerFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onSuccess(Object o) {
        onSuccess((UserProfile) o);
    }
}
