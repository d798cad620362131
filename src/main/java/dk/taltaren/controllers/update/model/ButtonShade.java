/*
 * Pressed-state shading for dialog buttons, applied by ButtonStyler.
 */
package dk.taltaren.controllers.update.model;

public enum ButtonShade {
  DARKER,
  LIGHTER,
  NONE;

  private ButtonShade() {
  }
}
