package dk.taltaren.widgets.buttons;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the background drawable while the button is pressed. The touch is not consumed, so clicks still work.
 */
class DrawablesTouchListener implements View.OnTouchListener {
    final NButton button;
    final Drawable normal;
    final Drawable selected;

    DrawablesTouchListener(NButton button, Drawable normal, Drawable selected) {
        this.button = button;
        this.normal = normal;
        this.selected = selected;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        button.setSelectedStateDrawables(event, normal, selected);
        return false;
    }
}
