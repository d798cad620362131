/*
 * Adapter for the update manager that forwards its a() and b() callbacks to the owner's
 * updateListener. It calls onCheckStarted and onCheckFinished after the superclass behaviour runs.
 * Nothing is forwarded when updateListener is null.
 */
package dk.taltaren.controllers.update;

import net.hockeyapp.android.UpdateManagerListener;

class UpdateCheckListener extends UpdateManagerListener {

  final UpdateChecker owner;

  UpdateCheckListener(UpdateChecker owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    super.a();
    if(owner.updateListener != null) {
      owner.updateListener.onCheckStarted();
    }

  }

  @Override
  public void b() {
    super.b();
    if(owner.updateListener != null) {
      owner.updateListener.onCheckFinished();
    }

  }
}
