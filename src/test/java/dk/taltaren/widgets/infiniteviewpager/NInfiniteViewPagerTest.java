package dk.taltaren.widgets.infiniteviewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NInfiniteViewPagerTest {

    @Test
    public void swipingRightRotatesThePagesAndReportsTheNextIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NInfiniteViewPager pager = new NInfiniteViewPager(activity, null);
        TextView[] views = new TextView[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new TextView(activity);
            pager.addTitledPage("page " + i, views[i]);
        }
        final List<Integer> selected = new ArrayList<Integer>();
        pager.setListener(new PageSelectionListener() {
            @Override
            public void onPageSelected(int index) {
                selected.add(index);
            }
        });

        PageChangeHandler handler = new PageChangeHandler(pager);
        handler.onPageSelected(2);
        handler.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);

        assertEquals(2, (int) selected.get(0));
        assertSame(views[1], ((FrameLayout) pager.pages.get(0)).getChildAt(0));
        assertSame(views[0], ((FrameLayout) pager.pages.get(2)).getChildAt(0));
        assertEquals("page 0", pager.getTitles()[0]);
    }
}
