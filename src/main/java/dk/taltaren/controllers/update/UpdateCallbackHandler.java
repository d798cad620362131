/*
 * Receives the outcome of a remote version check and either hands it to the owner's dialogListener
 * or shows the built-in UpdateDialog through owner.showUpdateDialog. After an update, alert or
 * new-in-version message is handled, UpdateTracker records it against the activity. The record is
 * keyed by versionUrl, by the button text, or by the current app version.
 */
package dk.taltaren.controllers.update;

import android.app.Activity;

import dk.taltaren.controllers.update.model.UpdateAlert;
import dk.taltaren.controllers.update.model.UpdateCallback;
import dk.taltaren.controllers.update.model.UpdateTracker;
import dk.taltaren.controllers.update.model.UpdateType;
import dk.taltaren.utils.AppInfo;

class UpdateCallbackHandler implements UpdateCallback {

  final UpdateChecker owner;
  final Activity activity;

  UpdateCallbackHandler(UpdateChecker updateChecker, Activity activity) {
    this.owner = updateChecker;
    this.activity = activity;
  }

  @Override
  public void onNoUpdate() {
    // If there is no listener, "no update" has no visible effect.
    if(owner.dialogListener != null) {
      owner.dialogListener.onNoUpdate();
    }

  }

  @Override
  public void onForceUpdate(String message) {
    if(owner.dialogListener != null) {
      // The listener gets a boolean instead of an UpdateType: true here and false for an optional
      // update.
      owner.dialogListener.showUpdate(true, message);
    } else {
      owner.showUpdateDialog(this.activity, owner.updateInfo, UpdateType.FORCE_UPDATE, message);
    }

  }

  @Override
  public void onUpdateAvailable(String message, String versionUrl) {
    if(owner.dialogListener != null) {
      owner.dialogListener.showUpdate(false, message);
    } else {
      owner.showUpdateDialog(this.activity, owner.updateInfo, UpdateType.UPDATE, message);
    }

    // This is recorded whichever path displayed the message. A forced update records nothing.
    UpdateTracker.markUpdateShown(this.activity, versionUrl);
  }

  @Override
  public void onAlert(String title, String message, String buttonText) {
    if(owner.dialogListener != null) {
      owner.dialogListener.onMessageShown(message);
    } else {
      // UpdateDialog reads the ALERT title and message from updateInfo, so the alert must be
      // stored before the dialog is built.
      owner.updateInfo.setAlert(new UpdateAlert(title, message, buttonText));
      owner.showUpdateDialog(this.activity, owner.updateInfo, UpdateType.ALERT, message);
    }

    UpdateTracker.markAlertShown(this.activity, buttonText);
  }

  @Override
  public void onNewInVersion(String message) {
    if(owner.dialogListener != null) {
      owner.dialogListener.onMessageShown(message);
    } else {
      owner.showUpdateDialog(this.activity, owner.updateInfo, UpdateType.NEW_IN_VERSION, message);
    }

    // The current app version is the key, so the record belongs to this installed version.
    UpdateTracker.markNewInVersionShown(this.activity, AppInfo.getAppVersion(this.activity));
  }
}
