/*
 * Adds a setter that takes the ScrollView's over-scroll glow color as a color resource id.
 */
package dk.taltaren.widgets.edgeeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView whose over-scroll glow takes a given color.
 */
public class NEdgeEffectScrollView extends ScrollView {

    public NEdgeEffectScrollView(Context context) {
        super(context);
    }

    public NEdgeEffectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NEdgeEffectScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resolves the id against this view's resources and passes the resulting color int to the
     * inherited setEdgeEffectColor; an unknown id throws Resources.NotFoundException.
     */
    public void setEdgeEffectColorRes(int colorResId) {
        setEdgeEffectColor(getResources().getColor(colorResId));
    }
}
