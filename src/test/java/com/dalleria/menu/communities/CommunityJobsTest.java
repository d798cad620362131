package com.dalleria.menu.communities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.MainActivity;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 13, communities: each job from the app's start as Alice, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends AppTestBase {

    @Test
    public void chooseDiscoverJoinAndSearchCommunities() {
        final MainFragmentActivity main = openCommunities();
        final ListView discover = main.findViewById(R.id.community_overlay_discover_lv);
        main.findViewById(R.id.community_overlay_discover_btn).performClick();
        waitUntil("Design Guild to discover", () -> row(discover, "Design Guild") != null);
        row(discover, "Design Guild").findViewById(R.id.list_item_community_toggle_tb).performClick();
        waitUntil("the join", () -> backend.store().isMember(1, 3));

        ((EditText) main.findViewById(R.id.community_overlay_search_et)).setText("found");
        final ListView search = main.findViewById(R.id.community_overlay_search_lv);
        waitUntil("the search result", () -> row(search, "Founders Circle") != null);

        final ListView joined = main.findViewById(R.id.community_overlay_joined_lv);
        main.findViewById(R.id.community_overlay_joined_btn).performClick();
        waitUntil("the joined list", () -> row(joined, "Copenhagen Tech") != null);
        row(joined, "Copenhagen Tech").findViewById(R.id.list_item_community_toggle_tb).performClick();
        waitUntil("cards of Copenhagen Tech", () -> main.findViewById(R.id.community_overlay_vs) == null
                && ((TextView) main.findViewById(R.id.swipe_community_name_tv)).getText().toString().equals("Copenhagen Tech"));
        assertEquals(1, App.appData.getCurrentCommunityId());
    }

    private MainFragmentActivity startSignedIn() {
        App.appData = new Session();
        App.getInstance().getPreferences().edit().clear().putString("ACCESS_TOKEN", "seed-token-alice").commit();
        final MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the main screen", () -> shadowOf(start).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainFragmentActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private MainFragmentActivity openCommunities() {
        final MainFragmentActivity main = startSignedIn();
        waitUntil("the swipe screen", () -> main.findViewById(R.id.fragment_menu_swipe_no_more_overlay_communities_btn) != null);
        main.findViewById(R.id.fragment_menu_swipe_no_more_overlay_communities_btn).performClick();
        waitUntil("the communities overlay", () -> main.findViewById(R.id.community_overlay_vs) != null);
        return main;
    }

    /** The list row showing the given name, or null. */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.list_item_event_name_tv);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
