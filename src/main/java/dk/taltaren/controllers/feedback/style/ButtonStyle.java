package dk.taltaren.controllers.feedback.style;

/**
 * Pressed-state styles that ButtonStyler applies to the feedback buttons.
 */
public enum ButtonStyle {
	DARKER,
	LIGHTER,
	NONE
}
