package dk.taltaren.widgets.buttons;

import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens one compound drawable while the button is pressed. The touch is not consumed, so clicks still work.
 */
class CompoundDarkTouchListener implements View.OnTouchListener {
    final NButton button;
    final float darkAlpha;
    final int which;

    CompoundDarkTouchListener(NButton button, float darkAlpha, int which) {
        this.button = button;
        this.darkAlpha = darkAlpha;
        this.which = which;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateCompoundDarkMotion(event, darkAlpha, which);
        return false;
    }
}
