package dk.taltaren.widgets.buttons;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sets the alpha of one compound drawable while the button is pressed. The touch is not consumed, so clicks still work.
 */
class CompoundAlphaTouchListener implements View.OnTouchListener {
    final NButton button;
    final float alpha;
    final int which;

    CompoundAlphaTouchListener(NButton button, float alpha, int which) {
        this.button = button;
        this.alpha = alpha;
        this.which = which;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateCompoundAplhe(event, alpha, which);
        return false;
    }
}
