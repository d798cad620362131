/*
 * Lays out an adapter's views in one horizontal scrolling row. A single LinearLayout holds the
 * items; setAdapter, setDividerWidth and the adapter's data changes all rebuild it through
 * fillRow.
 */
package dk.taltaren.widgets.edgeeffect;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling list: shows every view of its adapter in a row, with dividerWidth pixels
 * between them, and rebuilds the row when the adapter's data changes.
 */
public class NEdgeEffectHorizontalListView extends HorizontalScrollView {

    /**
     * The only direct child of the scroll view; all items go inside it.
     */
    private LinearLayout row;
    private ListAdapter adapter;
    private int dividerWidth;

    /**
     * Both a change and an invalidation rebuild the whole row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public NEdgeEffectHorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public NEdgeEffectHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NEdgeEffectHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Wrapping the width lets the row grow past the view so it can scroll.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A null adapter leaves the row empty.
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        fillRow();
    }

    private void fillRow() {
        // Every rebuild throws away all item views.
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means each view is built anew on every rebuild.
            View child = adapter.getView(i, null, row);
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            // The item keeps its own width and height when it has layout params, otherwise it
            // wraps its content.
            LinearLayout.LayoutParams params = childParams == null
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(childParams.width, childParams.height);
            // Three items with dividerWidth 8 get left margins 0, 8 and 8: gaps only between
            // items.
            params.leftMargin = i == 0 ? 0 : dividerWidth;
            row.addView(child, params);
        }
    }
}
