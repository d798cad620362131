package dk.taltaren.widgets.framelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports touches on its content (e.g. a map) to a FrameEventListener: a touch
 * down reports onFinished, the release reports onLoadStateChanged with whether the content was
 * dragged. The touches still reach the content.
 */
public class NTouchableFrameLayout extends FrameLayout {

    private FrameEventListener listener;
    private boolean moved;

    public NTouchableFrameLayout(Context context) {
        super(context);
    }

    public NTouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchListener(FrameEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    listener.onFinished();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moved = true;
                    break;
                case MotionEvent.ACTION_UP:
                    listener.onLoadStateChanged(moved);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
