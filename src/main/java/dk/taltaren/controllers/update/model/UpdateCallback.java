/*
 * Outcomes of a remote version check. UpdateChecker gives VersionCheckTask an
 * UpdateCallbackHandler to receive them.
 */
package dk.taltaren.controllers.update.model;

public abstract interface UpdateCallback {
  abstract void onNoUpdate();

  abstract void onForceUpdate(String message);

  abstract void onUpdateAvailable(String message, String versionUrl);

  abstract void onAlert(String title, String message, String buttonText);

  abstract void onNewInVersion(String message);
}
