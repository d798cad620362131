/*
 * A Robolectric test that builds an infinite view pager with four titled text pages and drives it
 * with fake drags on the main looper. The page indices reported to the selection listener are
 * collected in order and compared after the swipes. The test then checks where the first view ends
 * up inside the pager's page list.
 */
package dk.taltaren.widgets.infiniteviewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NInfiniteViewPagerTest {

    /**
     * A fake drag by a positive number of pixels pulls towards the previous page. Idling for a
     * second lets the settle animation run, the two computeScroll calls finish the scroll, and the
     * last idle runs any posted callbacks.
     */
    private static void swipe(ViewPager pager, float by) {
        pager.beginFakeDrag();
        pager.fakeDragBy(by);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipingBothWaysLoopsFromTheStartAndReportsThePageIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NInfiniteViewPager pager = new NInfiniteViewPager(activity, null);
        TextView[] views = new TextView[4];
        for (int i = 0; i < 4; i++) {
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
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();

        swipe(pager, 200);
        swipe(pager, 200);
        swipe(pager, -200);
        // After two swipes back and one forward, the listener reports 0, 3 and 0. The pager sits
        // on item 1, which wraps views[0] in a FrameLayout, and the first title is still "page 0".
        assertEquals(Arrays.asList(0, 3, 0), selected);
        assertEquals(1, pager.getCurrentItem());
        assertSame(views[0], ((FrameLayout) pager.pages.get(1)).getChildAt(0));
        assertEquals("page 0", pager.getTitles()[0]);
    }
}
