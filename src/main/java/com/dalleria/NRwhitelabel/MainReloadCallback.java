/*
 * Dismiss action that asks the main activity to reload its main page when its dialog is dismissed.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.util.DismissAction;

/**
 * Reloads the main page
 */
class MainReloadCallback implements DismissAction {
    final NRWhiteLabelMainActivity activity;

    MainReloadCallback(NRWhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.reloadMainPage();
    }
}
