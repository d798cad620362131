package dk.taltaren.widgets.alert.options;

import dk.taltaren.controllers.update.model.ButtonShade;
import dk.taltaren.widgets.buttons.NButton;

public class ButtonStyler {

    /**
     * Each case replaces or clears the button's single touch listener, so only the last effect
     * applied stays; a value matching no case, such as null, leaves the current listener in place.
     */
    public static void applyEffect(ButtonShade buttonEffect, NButton button) {
        if (buttonEffect == ButtonShade.DARKER) {
            button.setSelectedStateDarkTop(0.15f);
        } else if (buttonEffect == ButtonShade.LIGHTER) {
            button.setSelectedStateWhiteTop(0.15f);
        } else if (buttonEffect == ButtonShade.NONE) {
            button.clearSelectedState();
        }
    }
}
