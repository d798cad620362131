/*
 * Crash-manager listener used on the release path of UpdateChecker. Returning true makes stored
 * crash reports upload automatically, without asking.
 */
package dk.taltaren.controllers.update;

import net.hockeyapp.android.CrashManagerListener;

class HockeyUpdateListener extends CrashManagerListener {

  final UpdateChecker owner;

  HockeyUpdateListener(UpdateChecker owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldAutoUploadCrashes() {
    return true;
  }
}
