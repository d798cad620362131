/*
 * Kinds of dialog content; UpdateDialog chooses its texts, buttons and cancelability from the
 * kind.
 */
package dk.taltaren.controllers.update.model;

public enum UpdateType {
  NO_UPDATE,
  UPDATE,
  FORCE_UPDATE,
  NEW_IN_VERSION,
  ALERT;

  private UpdateType() {
  }
}
