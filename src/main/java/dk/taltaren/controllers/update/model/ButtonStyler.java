/*
 * Maps a ButtonShade to the button's selected state, using a 0.15 amount for darker or lighter. A
 * null shade leaves the button unchanged.
 */
package dk.taltaren.controllers.update.model;

import dk.taltaren.widgets.buttons.NButton;

public class ButtonStyler {

  public static void applyButtonStyle(ButtonShade shade, NButton button) {
    if(shade == ButtonShade.DARKER) {
      button.setSelectedStateDarkTop(0.15F);
    } else if(shade == ButtonShade.LIGHTER) {
      button.setSelectedStateWhiteTop(0.15F);
    } else if(shade == ButtonShade.NONE) {
      button.clearSelectedState();
    }

  }
}
