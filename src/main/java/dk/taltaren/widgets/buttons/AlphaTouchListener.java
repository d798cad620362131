package dk.taltaren.widgets.buttons;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sets the background alpha while the button is pressed. The touch is not consumed, so clicks still work.
 */
class AlphaTouchListener implements View.OnTouchListener {
    final NButton button;
    final float alpha;

    AlphaTouchListener(NButton button, float alpha) {
        this.button = button;
        this.alpha = alpha;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateAplha(event, alpha);
        return false;
    }
}
