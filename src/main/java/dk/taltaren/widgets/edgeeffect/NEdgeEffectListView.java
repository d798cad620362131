/*
 * Adds a setter that takes the ListView's over-scroll glow color as a color resource id.
 */
package dk.taltaren.widgets.edgeeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView whose over-scroll glow takes a given color.
 */
public class NEdgeEffectListView extends ListView {

    public NEdgeEffectListView(Context context) {
        super(context);
    }

    public NEdgeEffectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NEdgeEffectListView(Context context, AttributeSet attrs, int defStyle) {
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
