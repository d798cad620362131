package com.dalleria.whitelabel;

import com.dalleria.util.DismissAction;

/**
 * Dismiss action for the error dialog shown by WhiteLabelMainActivity.noConnection(int).
 */
class RetryLoginErrorAction implements DismissAction {
  final WhiteLabelMainActivity activity;

  RetryLoginErrorAction(WhiteLabelMainActivity activity) {
      this.activity = activity;
  }

  @Override public void execute() {
      activity.reloadMainPage();
  }
}
