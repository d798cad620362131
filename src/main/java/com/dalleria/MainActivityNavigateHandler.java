/*
 * Dismiss action whose execute() calls reload() on its MainActivity; its body matches
 * MainActivityRefreshHandler.
 */
package com.dalleria;

import com.dalleria.util.DismissAction;

class MainActivityNavigateHandler implements DismissAction {
    final MainActivity activity;

    MainActivityNavigateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.reload();
    }
}
