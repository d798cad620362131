/*
 * Closes the update dialog it was built with when the cancel button that UpdateDialog attaches it
 * to is clicked.
 */
package dk.taltaren.controllers.update;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

  final UpdateDialog dialog;

  DialogCancelListener(UpdateDialog updateDialog) {
    this.dialog = updateDialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
