package com.dalleria.menu.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.MainActivity;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.model.Session;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 15: profile and settings, from the start as a signed-in user, main screen, profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestBase {

    private ActivityController<MainFragmentActivity> controller;

    @After
    public void closeMainScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainFragmentActivity profileTab(int userId) {
        App.appData = new Session();
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(userId)).commit();
        final MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(MainFragmentActivity.class, next[0]).setup();
        final MainFragmentActivity main = controller.get();
        main.findViewById(R.id.toolbar_profile_fl).performClick();
        waitUntil("the profile tab", () -> main.findViewById(R.id.profile_name_tv) != null);
        return main;
    }

    private static TextView view(MainFragmentActivity main, int id) {
        return (TextView) main.findViewById(id);
    }

    /** What the backend now answers the given user on a GET. */
    private static String serverGet(int userId, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("X-Authorization", backend.store().tokenOf(userId));
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    @Test
    public void editProfileAndPickCategory() throws Exception {
        final MainFragmentActivity main = profileTab(1);
        main.findViewById(R.id.profile_edit_fl).performClick();
        waitUntil("the edit form", () -> main.findViewById(R.id.include_edit_profile_header_name_value_tv) != null
                && view(main, R.id.include_edit_profile_header_name_value_tv).getText().length() > 0);
        ((EditText) view(main, R.id.include_edit_profile_header_name_value_tv)).setText("Alice Walker");
        ((EditText) view(main, R.id.include_edit_profile_header_headline_value_tv)).setText("Builds bridges");

        main.findViewById(R.id.include_edit_profile_header_category_fl).performClick();
        final Dialog picker = ShadowDialog.getLatestDialog();
        final ListView categories = (ListView) picker.findViewById(R.id.category_list_lv);
        waitUntil("the categories", () -> categories.getAdapter().getCount() > 0);
        String category = (String) categories.getAdapter().getItem(1);
        shadowOf(categories).performItemClick(1);
        waitUntil("the picked category", () -> category.equals(view(main, R.id.include_edit_profile_header_category_value_tv).getText().toString()));

        main.findViewById(R.id.toolbar_done).performClick();
        waitUntil("the profile tab with the new name", () -> "Alice Walker".equals(view(main, R.id.profile_name_tv).getText().toString()));
        String me = serverGet(1, "/me");
        assertTrue(me, me.contains("\"headline\":\"Builds bridges\"") && me.contains("\"profile_category\":\"" + category + "\""));
    }
}
