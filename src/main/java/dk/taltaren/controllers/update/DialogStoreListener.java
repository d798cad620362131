package dk.taltaren.controllers.update;

import android.view.View;

import dk.taltaren.controllers.update.model.UpdateType;
import dk.taltaren.utils.AppStoreLauncher;

/**
 * Store-button handler for UpdateDialog. It opens the app store and dismisses the dialog only for
 * a plain update.
 */
class DialogStoreListener implements View.OnClickListener {

  final UpdateDialog dialog;

  DialogStoreListener(UpdateDialog updateDialog) {
    this.dialog = updateDialog;
  }

  @Override
  public void onClick(View v) {
    AppStoreLauncher.openStore(this.dialog.activity);
    // A forced update leaves the dialog open, and that dialog is non-cancelable.
    if(this.dialog.updateType == UpdateType.UPDATE) {
      this.dialog.dismiss();
    }

  }
}
