/*
 * ListView that takes no touch input; the three standard view constructors are passed straight to
 * ListView.
 */
package com.dalleria.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollDisabledListView extends ListView{

    public ScrollDisabledListView(Context context){
        super(context);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent ev){
        // Returning false here stops touches from reaching the list and its rows, so it neither
        // scrolls nor handles item taps.
        return false;
    }
}
