/*
 * Confirm action for the error dialog raised by LinkedInDialogListener.error(); confirming
 * dismisses that listener's dialog fragment.
 */
package com.dalleria.whitelabel;

import com.dalleria.util.ConfirmAction;

class LinkedInConfirmAction implements ConfirmAction {
  final LinkedInDialogListener listener;

  LinkedInConfirmAction(LinkedInDialogListener listener) {
      this.listener = listener;
  }

  @Override public void execute() {
      listener.fragment.dismiss();
  }
}
