package com.dalleria;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalleria.util.model.Session;

import backend.BackendServer;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the backend stand-in on a free loopback port and points the app's base-URL setting at it;
 * waits for the app's background work while running the main looper.
 */
public abstract class AppTestBase {

    protected static BackendServer backend;

    /** The main screen startSignedIn opened; closed after the test. */
    protected ActivityController<MainFragmentActivity> mainScreen;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("dalleria.baseUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A device has been up for more than a second before anyone taps: DebouncedItemClickListener drops taps before that. */
    @Before
    public void deviceUp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The app's session is static: requests still running are let finish and deliver here, or they land in the next test.
     * The tab pages are shared instances: the next test's main screen can only take them once this one is gone.
     */
    @After
    public void closeMainScreen() {
        waitForRequests();
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        mainScreen = null;
    }

    /** Starts the app with the user's stored token and opens the main screen the splash leads to. */
    protected MainFragmentActivity startSignedIn(int userId) {
        return startSignedIn(userId, null, App.getInstance().getPreferences().edit());
    }

    /** The same, the launcher started with the given intent (or none) and the given preferences stored with the token. */
    protected MainFragmentActivity startSignedIn(int userId, Intent launch, SharedPreferences.Editor preferences) {
        mainScreen = Robolectric.buildActivity(MainFragmentActivity.class, mainScreenIntent(userId, launch, preferences)).setup();
        return mainScreen.get();
    }

    /** A fresh session and the user's stored token: the launcher's splash loads the user; gives the main screen it starts. */
    protected static Intent mainScreenIntent(int userId, Intent launch, SharedPreferences.Editor preferences) {
        App.appData = new Session();
        preferences.putString("ACCESS_TOKEN", backend.store().tokenOf(userId)).commit();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        return nextStartedActivity("the main screen", launcher);
    }

    /** Waits until the activity starts another one and gives its intent. */
    protected static Intent nextStartedActivity(String what, final Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Presses the menu key (screens put their actions in the options menu) and gives the menu; close it after use. */
    protected static Menu optionsMenu(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        return shadowOf(activity).getOptionsMenu();
    }

    /** Runs the main looper, its clock going on, until the condition holds; fails after thirty seconds (a loaded machine is slow on first screens). */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the app's background requests (AsyncTask's pool) are done and their results delivered. */
    protected static void waitForRequests() {
        final ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitUntil("the background requests", () -> background.getActiveCount() == 0 && background.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The texts of the visible text views under the activity's window, one per line. */
    protected static String screenTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
