package dk.taltaren.widgets.buttons;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the text color while the button is pressed. The touch is not consumed, so clicks still work.
 */
class TextColorTouchListener implements View.OnTouchListener {
    final NButton button;
    final int normal;
    final int selected;

    TextColorTouchListener(NButton button, int normal, int selected) {
        this.button = button;
        this.normal = normal;
        this.selected = selected;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateTextColor(event, normal, selected);
        return false;
    }
}
