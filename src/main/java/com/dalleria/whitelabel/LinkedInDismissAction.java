/*
 * Dismiss action for the no-connection dialog from LinkedInDialogListener: it has the dialog
 * fragment, when there is one, register again with the LinkedIn token stored in App.appData.
 */
package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.DismissAction;

class LinkedInDismissAction implements DismissAction {
  final LinkedInDialogListener listener;

  LinkedInDismissAction(LinkedInDialogListener listener) {
      this.listener = listener;
  }

  @Override public void execute() {
      if (listener.fragment != null) {
          listener.fragment.registerUser(App.appData.getLinkedInToken());
      }
  }
}
