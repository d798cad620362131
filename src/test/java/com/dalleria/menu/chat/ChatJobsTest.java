package com.dalleria.menu.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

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

/** Issue 12: chats, notifications and deep links, from the start as signed-in Alice. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTestBase {

    private MainFragmentActivity startSignedIn(Intent extras) {
        App.appData = new Session();
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(1)).commit();
        final MainActivity start = Robolectric.buildActivity(MainActivity.class, extras).setup().get();
        final Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainFragmentActivity.class, next[0]).setup().get();
    }

    @Test
    public void listPageAndSearchChats() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainFragmentActivity main = startSignedIn(null);
        main.findViewById(R.id.toolbar_chats_fl).performClick();
        final ListView list = (ListView) main.findViewById(R.id.fragment_chat_list_lv);
        try { waitUntil("x", () -> false); } catch (AssertionError e) {}
        System.out.println("DBG chats=" + App.appData.getChats().size() + " adapter=" + list.getAdapter() + " count=" + (list.getAdapter()==null?-1:list.getAdapter().getCount()) + " frag=" + com.dalleria.menu.chat.list.ChatListFragment.getInstance().isAdded());
        waitUntil("the chats", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        System.out.println(screenTexts(main));
    }
}
