package com.dalleria.whitelabel;

import com.dalleria.util.DismissAction;

/**
 * Dismiss action for the error dialog shown by WhiteLabelMainActivity.error(int).
 */
class RetryLoginAction implements DismissAction {
  final WhiteLabelMainActivity activity;

  RetryLoginAction(WhiteLabelMainActivity activity) {
      this.activity = activity;
  }

  @Override public void execute() {
      activity.reloadMainPage();
  }
}
