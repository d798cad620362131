package dk.taltaren.widgets.buttons;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lightens the background while the button is pressed. The touch is not consumed, so clicks still work.
 */
class WhiteTopTouchListener implements View.OnTouchListener {
    final NButton button;
    final float alpha;

    WhiteTopTouchListener(NButton button, float alpha) {
        this.button = button;
        this.alpha = alpha;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateWhiteTop(event, alpha);
        return false;
    }
}
