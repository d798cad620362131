/*
 * Tints a support ViewPager's left and right over-scroll glows from a color resource, reaching its
 * private edge-effect fields through reflection.
 */
package dk.taltaren.widgets.edgeeffect;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import java.lang.reflect.Field;

/**
 * ViewPager whose over-scroll glow takes a given color.
 */
public class NEdgeEffectViewPager extends ViewPager {

    public NEdgeEffectViewPager(Context context) {
        super(context);
    }

    public NEdgeEffectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeEffectColorRes(int colorResId) {
        int color = getResources().getColor(colorResId);
        // ViewPager keeps its two edge effects private
        for (String name : new String[]{"mLeftEdge", "mRightEdge"}) {
            // Each field is tried on its own, so a missing field, a field of another type or a
            // null value is caught and printed, and the loop still goes on to the other field.
            try {
                Field field = ViewPager.class.getDeclaredField(name);
                field.setAccessible(true);
                ((EdgeEffect) field.get(this)).setColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
