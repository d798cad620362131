/*
 * Maps a ButtonStyle to the matching NButton selected-state setting.
 */
package dk.taltaren.controllers.feedback.style;

import dk.taltaren.widgets.buttons.NButton;

public class ButtonStyler {

	public static void applyStyle(ButtonStyle 	style, NButton button) {
		// DARKER and LIGHTER both use 0.15; any other value, including null, leaves the button
		// unchanged.
		if (style == ButtonStyle.DARKER)
			button.setSelectedStateDarkTop(0.15f);
		else if (style == ButtonStyle.LIGHTER)
			button.setSelectedStateWhiteTop(0.15f);
		else if (style == ButtonStyle.NONE)
			button.clearSelectedState();
	}
}
