package com.dalleria.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

/** Issue 11: the main screen, swiping member cards and matching, from the start as signed-in Alice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends AppTestBase {

    private MainFragmentActivity start() {
        App.appData = new Session();
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(1))
                .putInt("lastSwipedCommunityId", 1).commit();
        final MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainFragmentActivity.class, next[0]).setup().get();
    }

    @Test
    public void tabShell() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainFragmentActivity main = start();
        for (int i = 0; i < 30; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("TEXTS\n" + screenTexts(main));
        com.dalleria.menu.swipe.SwipeFragment sf = com.dalleria.menu.swipe.SwipeFragment.getInstance();
        com.lorentzos.flingswipe.SwipeFlingAdapterView fling = (com.lorentzos.flingswipe.SwipeFlingAdapterView) main.findViewById(R.id.fragment_menu_swipe_fling_sf);
        System.out.println("FLING count " + (fling.getAdapter() == null ? -1 : fling.getAdapter().getCount()) + " sel " + fling.getSelectedView() + " vis " + fling.getVisibility() + " w " + fling.getWidth());
        System.out.println("firstRun " + com.dalleria.util.SessionState.firstRun);
        fling.getSelectedView().findViewById(R.id.card_interested_button).performClick();
        for (int i = 0; i < 30; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(dk.taltaren.resources.ViewIds.dialog_nalert_right_btn).performClick();
        for (int i = 0; i < 30; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("TEXTS2\n" + screenTexts(main));
        System.out.println("CID " + App.appData.getCurrentCommunityId() + " joined " + App.appData.getJoinedCommunities().size());
    }
}
