/*
 * ExpandableListView with a helper that sets the over-scroll glow color from a color resource.
 */
package dk.taltaren.widgets.edgeeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose over-scroll glow takes a given color.
 */
public class NEdgeEffectExpandableListView extends ExpandableListView {

    public NEdgeEffectExpandableListView(Context context) {
        super(context);
    }

    public NEdgeEffectExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NEdgeEffectExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The resource is resolved to a color value with the view's own resources before being passed
     * on.
     */
    public void setEdgeEffectColorRes(int colorResId) {
        setEdgeEffectColor(getResources().getColor(colorResId));
    }
}
