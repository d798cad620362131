package dk.taltaren.widgets.buttons;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the background color while the button is pressed. The touch is not consumed, so clicks still work.
 */
class ColorTouchListener implements View.OnTouchListener {
    final NButton button;
    final int normal;
    final int pressed;

    ColorTouchListener(NButton button, int normal, int pressed) {
        this.button = button;
        this.normal = normal;
        this.pressed = pressed;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateColor(event, normal, pressed);
        return false;
    }
}
