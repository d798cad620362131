/*
 * Holds the settings an AlertDialog reads when it builds itself: layout resource, button press
 * effect, typefaces, texts, and the cancel, animation and dismiss flags. The setters return this
 * so calls can be chained, and the getters hand the stored values back unchanged.
 */
package dk.taltaren.widgets.alert.options;

import android.graphics.Typeface;

import dk.taltaren.controllers.update.model.ButtonShade;
import dk.taltaren.resources.LayoutIds;

public class AlertOptions {

    /**
     * Typefaces default to null; AlertDialog passes them on to its styler as they are.
     */
    private Typeface headerTypeface;
    private Typeface messageTypeface;
    private Typeface buttonTypeface;

    /**
     * Defaults are the light alert layout with a darker press effect; setStyle changes both
     * together.
     */
    private int styleResId = LayoutIds.dialog_nalert_light;
    private ButtonShade selectedEffect = ButtonShade.DARKER;

    /**
     * All four flags default to true, so a default alert animates, can be cancelled with back or
     * an outside touch, and dismisses on either button.
     */
    private boolean animating = true;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    private boolean dismissOnButtonClick = true;

    /**
     * A null text makes AlertDialog hide the matching view, so any text left unset stays hidden.
     */
    private String headerText;
    private String messageText;
    private String leftButtonText;
    private String rightButtonText;

    public AlertOptions(){}

    /**
     * Sets a custom layout; the button press effect is turned off.
     */
    public AlertOptions setStyle(int resid) {
        this.styleResId = resid;
        // Any custom layout also clears the press effect, so ButtonStyler removes the buttons'
        // touch listeners; even passing the light layout id here leaves the effect at NONE.
        this.selectedEffect = ButtonShade.NONE;
        return this;
    }

    public AlertOptions setTypefaces(Typeface headerTypeface, Typeface messageTypeface, Typeface buttonTypeface) {
        this.headerTypeface = headerTypeface;
        this.messageTypeface = messageTypeface;
        this.buttonTypeface = buttonTypeface;
        return this;
    }

    public AlertOptions setTexts(String headerText, String messageText, String leftButtonText, String rightButtonText) {
        this.headerText = headerText;
        this.messageText = messageText;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
        return this;
    }

    public AlertOptions setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public AlertOptions setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public Typeface getHeaderTypeface() {
        return headerTypeface;
    }

    public Typeface getMessageTypeface() {
        return messageTypeface;
    }

    public Typeface getButtonTypeface() {
        return buttonTypeface;
    }

    public int getStyle() {
        return styleResId;
    }

    public ButtonShade getSelectedEffect() {
        return selectedEffect;
    }

    public String getHeaderText(){
        return this.headerText;
    }

    public String getMessageText(){
        return this.messageText;
    }

    public String getLeftButtonText(){
        return this.leftButtonText;
    }

    public String getRightButtonText(){
        return this.rightButtonText;
    }

    public boolean isDismissOnButtonClick() {
        return dismissOnButtonClick;
    }
}
