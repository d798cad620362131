package dk.taltaren.widgets.buttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import dk.taltaren.controllers.ViewPaddingUtils;
import dk.taltaren.utils.Logger;
import dk.taltaren.utils.Padding;
import dk.taltaren.util.touch.ViewHitTester;

/**
 * Button whose pressed look is driven by a touch listener. A view holds only one, so each
 * setSelectedState call replaces the previous effect.
 */
public class NButton extends Button {
    private String TAG = NButton.class.getName();
    /**
     * Shared by every touch handler below. It is set on ACTION_DOWN and cleared on any release,
     * cancel or move outside.
     */
    private boolean pressed;
    private Button self = this;

    public NButton(Context context){
        super(context);
    }

    public NButton(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public NButton(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Removes the installed press effect. The current look and the pressed flag stay as they are.
     */
    public void clearSelectedState(){
        setOnTouchListener(null);
    }

    /**
     * Dims the button background with a black filter of the given alpha, for a lighter filter use setWhiteTop
     * @param alpha Float between 0.0 and 1.0 (0 (0%) and 255 (100%)) represents the alpha of the filter, 0 or less removes it
     */
    public void setDarkTop(float alpha) {
        // Setting a background drawable applies that drawable's padding, so the padding is saved
        // here and put back afterwards.
        Padding padding = ViewPaddingUtils.getPadding(this);


        // Any alpha at or below 0 clears the drawable's color filter, whichever method set it.
        if (alpha > 0.0f) {
            Drawable d = self.getBackground();
            // SRC_ATOP tints only the drawn pixels of the background. The alpha is truncated, so
            // 0.15 becomes 38 of 255.
            d.setColorFilter(Color.argb((int) (alpha * 255.0f), 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        } else {
            Drawable d = self.getBackground();
            d.setColorFilter(null);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        }
    }

    public void setDrawableInCompoundDrawables(Drawable drawable, int which) {
        // A null drawable is only logged. Execution continues and clears that slot.
        if (drawable == null) {
            Logger.d("NButton setDrawableInCompoundDrawables", "Input Drawable was null, returning");
        }

        // The array holds left, top, right and bottom. A which of 4 or more hits the out-of-bounds
        // log, and a negative one hits the not-found log.
        Drawable[] compounds = getCompoundDrawables();

        if (compounds.length > which) {
            if (which == 0) {
                setCompoundDrawablesWithIntrinsicBounds(drawable, compounds[1], compounds[2], compounds[3]);
            } else if (which == 1) {
                setCompoundDrawablesWithIntrinsicBounds(compounds[0], drawable, compounds[2], compounds[3]);
            } else if (which == 2) {
                setCompoundDrawablesWithIntrinsicBounds(compounds[0], compounds[1], drawable, compounds[3]);
            } else if (which == 3) {
                setCompoundDrawablesWithIntrinsicBounds(compounds[0], compounds[1], compounds[2], drawable);
            } else {
                Logger.d("NButton setDrawableInCompoundDrawables", "Input which: " + which + " was not found");
            }
        } else {
            Logger.d("NButton setDrawableInCompoundDrawables", "Input which: " + which + " was out of bounds");
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setEnabledAlpha(1.0f);
        } else {
            // 0.7 becomes a background alpha of 178 of 255.
            setEnabledAlpha(0.7f);
        }
    }

    /**
     * Sets the buttons background alpha value
     * The padding is saved before and restored after the background is set
     *
     * @param alpha The amount of alpha the buttons background should have, float between 0.0 and 1.0 (0% to 100%)
     */
    public void setEnabledAlpha(float alpha) {
        Padding padding = ViewPaddingUtils.getPadding(this);
        Drawable d = getBackground().mutate();
        // Truncated to an int, so 0.5 gives 127, not 128.
        d.setAlpha((int) (alpha * 255.0f));
        setBackgroundDrawable(d);
        ViewPaddingUtils.setPadding(this,padding);
    }

    /**
     * Set the buttons background alpha to 'alpha' when the user presses it
     *
     * @param alpha the alpha the buttons background should become when the user touches the button
     */
    public void setSelectedStateAlpha(float alpha) {
        setOnTouchListener(new AlphaTouchListener(NButton.this,alpha));
    }

    /**
     * Applies the pressed state for the given touch event
     *
     * @param event The MotionEvent
     * @param alpha The amount of alpha the buttons background should have, float between 0.0 and 1.0 (0% to 100%)
     */
    public void setSelectedStateAplha(MotionEvent event, float alpha) {
        int alphaval = (int) (alpha * 255.0f);
        Padding padding = ViewPaddingUtils.getPadding(this);

        // Press handling shared by all handlers below. DOWN shows the pressed look. MOVE keeps it
        // only while pressed and inside the view. Anything else (UP, CANCEL, or a move outside)
        // restores the look and clears pressed, so sliding back in does not re-press until a new
        // DOWN.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable d = self.getBackground();
            d.setAlpha(alphaval);
            self.setBackgroundDrawable(d);
            pressed = true;
            ViewPaddingUtils.setPadding(this,padding);
        } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self,event.getX(), event.getY())) {
            Drawable d = self.getBackground();
            d.setAlpha(alphaval);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        } else {
            pressed = false;
            Drawable d = self.getBackground();
            d.setAlpha(255);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        }
    }

    /**
     * normal should match the resting background, because the first release sets it as a plain
     * color.
     */
    public void setSelectedStateColor(int normal, int pressed) {
        setOnTouchListener(new ColorTouchListener(NButton.this,normal,pressed));
    }

    /**
     * Applies the pressed state for the given touch event
     *
     * @param event        The MotionEvent
     * @param normal       The buttons background color when not pressed
     * @param pressedState The color the buttons background should become when pressed
     */
    public void setSelectedStateColor(MotionEvent event, int normal, int pressedState) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The first touch replaces any background drawable with a plain color.
            self.setBackgroundColor(pressedState);
            pressed = true;
        } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self, event.getX(), event.getY())) {
            self.setBackgroundColor(pressedState);
        } else {
            pressed = false;
            self.setBackgroundColor(normal);
        }
    }

    /**
     * Will set a listener which sets the alpha when the user is pressing the button
     * @param alpha the alpha the drawable should have when pressed
     * @param which witch drawable the listener should bind to
     */
    public void setSelectedStateCompoundAlpha(float alpha, int which){
        setOnTouchListener(new CompoundAlphaTouchListener(NButton.this, alpha, which));
    }

    /**
     * Applies the pressed state of a compound drawable for the given touch event
     *
     * @param event The MotionEvent
     * @param alpha The amount of alpha the drawable should have, float between 0.0 and 1.0 (0% to 100%)
     * @param which The index of the compoundDrawable you want (0=left, 1=top, 2=right, 3=bottom)
     */
    public void setSelectedStateCompoundAplhe(MotionEvent event, float alpha, int which) {
        int alphaval = (int) (alpha * 255.0f);
        // Out-of-range indices and empty slots are logged and ignored.
        if (which < getCompoundDrawables().length) {
            if (getCompoundDrawables()[which] != null) {
                Drawable d = self.getCompoundDrawables()[which];

                // Changes the drawable in place, then stores it back so the compound drawables
                // refresh.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    d.setAlpha(alphaval);
                    setDrawableInCompoundDrawables(d, which);
                    pressed = true;
                } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self,event.getX(), event.getY())) {
                    d.setAlpha(alphaval);
                    setDrawableInCompoundDrawables(d, which);
                } else {
                    pressed = false;
                    d.setAlpha(255);
                    setDrawableInCompoundDrawables(d, which);
                }
            } else {
                Logger.d("NButton startCompoundAnimationDrawables", "The picked Compound drawable: " + which + " was null");
            }

        } else {
            Logger.d("NButton setSelectedStateCompoundAplhe", "Input which was out of bounds, nothing got set");
        }
    }

    /**
     * Will darken the compound drawable when the user is pressing the button
     * @param darkAlpha The alpha the dark filter should have, float between 0.0 and 1.0 (0% to 100%)
     * @param which The index of the compoundDrawable you want (0=left, 1=top, 2=right, 3=bottom)
     */
    public void setSelectedStateCompoundDark(float darkAlpha, int which){
        setOnTouchListener(new CompoundDarkTouchListener(NButton.this,darkAlpha,which));
    }

    /**
     * Applies the pressed state of a compound drawable for the given touch event
     *
     * @param event The MotionEvent
     * @param darkAlpha The alpha the dark filter should have, float between 0.0 and 1.0 (0% to 100%)
     * @param which  The compoundDrawable you want to manipulate
     */
    public void setSelectedStateCompoundDarkMotion(MotionEvent event, float darkAlpha, int which) {
        int darkval = (int) (darkAlpha * 255.0f);

        // Unlike the alpha variant, there is no bounds or null check here. which must be 0 to 3,
        // and that slot must hold a drawable.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable d = self.getCompoundDrawables()[which];
            d.setColorFilter(Color.argb(darkval, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            setDrawableInCompoundDrawables(d, which);
            pressed = true;
        } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self,event.getX(), event.getY())) {
            Drawable d = self.getCompoundDrawables()[which];
            d.setColorFilter(Color.argb(darkval, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            setDrawableInCompoundDrawables(d, which);
        } else {
            pressed = false;
            Drawable d = self.getCompoundDrawables()[which];
            // Release removes the whole color filter, including any filter set before the press.
            d.setColorFilter(null);
            setDrawableInCompoundDrawables(d, which);
        }
    }

    /**
     * Will apply a dark filter to the button background when it is pressed
     * Uses the alpha to determine how dark it should get
     *
     * @param alpha the alpha the filter should have
     */
    public void setSelectedStateDarkTop(float alpha){
        setOnTouchListener(new DarkTopTouchListener(NButton.this,alpha));
    }

    /**
     * Applies the pressed state for the given touch event
     *
     * @param event The MotionEvent
     * @param darkAlpha The alpha the filter should have when applied, float between 0.0 and 1.0 (0% to 100%)
     */
    public void setSelectedStateDarkTop(MotionEvent event, float darkAlpha) {
        int darkval = (int) (darkAlpha * 255.0f);
        Padding padding = ViewPaddingUtils.getPadding(this);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable d = self.getBackground().mutate();
            d.setColorFilter(Color.argb(darkval, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            self.setBackgroundDrawable(d);
            pressed = true;
            ViewPaddingUtils.setPadding(this,padding);
        } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self,event.getX(), event.getY())) {
            Drawable d = self.getBackground();
            d.setColorFilter(Color.argb(darkval, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        } else {
            pressed = false;
            Drawable d = self.getBackground();
            d.setColorFilter(null);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        }
    }

    public void setSelectedStateDrawables(Drawable normal, Drawable selected) {
        // Shows the normal background at once, before any touch.
        setBackgroundDrawable(normal);
        setOnTouchListener(new DrawablesTouchListener(NButton.this,normal,selected));
    }

    /**
     * Applies the pressed state for the given touch event
     *
     * @param event    The MotionEvent
     * @param normal   The buttons background when not pressed
     * @param selected The buttons background when pressed
     */
    public void setSelectedStateDrawables(MotionEvent event, Drawable normal, Drawable selected) {
        Padding padding = ViewPaddingUtils.getPadding(this);
        // Swaps between two separate drawables, so neither is modified. Padding is restored
        // because each swap applies the new drawable's padding.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            self.setBackgroundDrawable(selected);
            pressed = true;
            ViewPaddingUtils.setPadding(this,padding);
        } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self,event.getX(), event.getY())) {
            self.setBackgroundDrawable(selected);
            ViewPaddingUtils.setPadding(this,padding);
        } else {
            pressed = false;
            self.setBackgroundDrawable(normal);
            ViewPaddingUtils.setPadding(this,padding);
        }
    }

    /**
     * Sets the normal and pressed backgrounds of the NButton from resources
     *
     * @param context context
     * @param normalResId The background to be shown when NOT pressed
     * @param selectedResId The background to be shown when pressed
     */
    public void setSelectedStateResources(Context context, int normalResId, int selectedResId){
        if(context == null){
            Logger.d(TAG + " setSelectedStateResources","Context is null");
        }
        // Both drawables are loaded once, here. The context is not kept.
        setSelectedStateDrawables(context.getResources().getDrawable(normalResId),context.getResources().getDrawable(selectedResId));
    }

    /**
     * Sets a touch listener that changes the text color while the NButton is pressed
     *
     * @param normalColor the color the text should have normally
     * @param selectedColor the color the text should have when pressed
     */
    public void setSelectedStateTextColor(int normalColor, int selectedColor){
        setOnTouchListener(new TextColorTouchListener(NButton.this, normalColor, selectedColor));
    }

    /**
     * Applies the pressed state for the given touch event
     *
     * @param event           The MotionEvent
     * @param normalTextColor The text color of the textView when the button is NOT pressed
     * @param selectedColor   The color of the text when the button is pressed
     */
    public void setSelectedStateTextColor(MotionEvent event, int normalTextColor, int selectedColor) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the text color changes; the background is left untouched.
            self.setTextColor(selectedColor);
            pressed = true;
        } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self,event.getX(), event.getY())) {
            self.setTextColor(selectedColor);
        } else {
            pressed = false;
            self.setTextColor(normalTextColor);
        }
    }

    /**
     * Shortcut to WhiteTopTouchListener
     * @param alpha the alpha the filter should have when applied
     */
    public void setSelectedStateWhiteTop(float alpha){
        setOnTouchListener(new WhiteTopTouchListener(NButton.this, alpha));
    }

    /**
     * Applies the pressed state for the given touch event
     *
     * @param event The MotionEvent
     * @param whiteAlpha The alpha the filter should have when applied, float between 0.0 and 1.0 (0% to 100%)
     */
    public void setSelectedStateWhiteTop(MotionEvent event, float whiteAlpha) {
        int whiteval = (int) (whiteAlpha * 255.0f);
        Padding padding= ViewPaddingUtils.getPadding(this);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable d = self.getBackground();
            d.setColorFilter(Color.argb(whiteval, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            self.setBackgroundDrawable(d);
            pressed = true;
            ViewPaddingUtils.setPadding(this,padding);
        } else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE && ViewHitTester.contains(self,event.getX(), event.getY())) {
            Drawable d = self.getBackground();
            d.setColorFilter(Color.argb(whiteval, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        } else {
            pressed = false;
            Drawable d = self.getBackground();
            d.setColorFilter(null);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        }
    }

    /**
     * Apply a white filter to the button background
     * Uses the alpha to determine how light the filter makes the view
     *
     * @param alpha The alpha the filter should have, 0 or less removes it
     */
    public void setWhiteTop(float alpha) {
        Padding padding = ViewPaddingUtils.getPadding(this);
        if (alpha > 0.0f) {
            Drawable d = self.getBackground();
            d.setColorFilter(Color.argb((int) (alpha * 255.0f), 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        } else {
            Drawable d = self.getBackground();
            d.setColorFilter(null);
            self.setBackgroundDrawable(d);
            ViewPaddingUtils.setPadding(this,padding);
        }
    }
}
