/*
 * Dismiss action that makes the main activity reload its main page once the dialog using it is
 * dismissed.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.util.DismissAction;

/**
 * Reloads the main page
 */
class MainRefreshCallback implements DismissAction {
    final NRWhiteLabelMainActivity activity;

    MainRefreshCallback(NRWhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.reloadMainPage();
    }
}
