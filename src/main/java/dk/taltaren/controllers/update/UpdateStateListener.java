/*
 * Receives start and finish notices of the update-manager check.
 */
package dk.taltaren.controllers.update;

public abstract interface UpdateStateListener {
  abstract void onCheckStarted();

  abstract void onCheckFinished();
}
