package dk.taltaren.widgets.buttons;

import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the background while the button is pressed. The touch is not consumed, so clicks still work.
 */
class DarkTopTouchListener implements View.OnTouchListener {
    final NButton button;
    final float alpha;

    DarkTopTouchListener(NButton button, float alpha) {
        this.button = button;
        this.alpha = alpha;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateDarkTop(event, alpha);
        return false;
    }
}
