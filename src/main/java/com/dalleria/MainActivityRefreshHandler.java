/*
 * Dismiss action whose execute() calls reload() on its MainActivity, with the same body as
 * MainActivityNavigateHandler.
 */
package com.dalleria;

import com.dalleria.util.DismissAction;

class MainActivityRefreshHandler implements DismissAction {
    final MainActivity activity;

    MainActivityRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.reload();
    }
}
