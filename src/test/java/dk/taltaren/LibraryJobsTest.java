/*
 * Robolectric tests that drive the app's screens and library widgets through clicks, sensor
 * events, lifecycle steps and network loads, then check the backend's store, the dialogs shown,
 * the intents started and the analytics hits recorded. The private helpers drain started intents,
 * send a fake accelerometer reading, wait for the update dialog and scan the tracker's hits. Tests
 * lean on AppTestBase for startSignedIn, mainScreen, waitUntil and backend. Background work is
 * awaited with waitUntil instead of being assumed to finish before the next assertion.
 */
package dk.taltaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.MainActivity;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.login.UsersListRequest;
import com.dalleria.util.model.MeetingSet;
import com.dalleria.util.model.Session;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dk.taltaren.base.NBaseApplication;
import dk.taltaren.base.splashactivity.NBaseSplashActivity;
import dk.taltaren.controllers.camera.NCameraView;
import dk.taltaren.controllers.feedback.FeedbackDialog;
import dk.taltaren.controllers.feedback.FeedbackManager;
import dk.taltaren.controllers.feedback.NFeedbackActivity;
import dk.taltaren.controllers.update.UpdateDialog;
import dk.taltaren.map.v2.ClusterIconGenerator;
import dk.taltaren.map.v2.ClusterListener;
import dk.taltaren.map.v2.ClusterManager;
import dk.taltaren.map.v2.OnDoneCallback;
import dk.taltaren.map.v2.model.ClusterMarker;
import dk.taltaren.resources.ViewIds;
import dk.taltaren.widgets.buttons.NButton;
import dk.taltaren.widgets.imageviews.NImageViewWithProgressAQ;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The in-house library's jobs, as the app's screens use them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest extends AppTestBase {

    /**
     * The update tests set the version properties, so clearing them here keeps a later test from
     * starting with a newer or minimum version. Dismissing the latest dialog keeps it from staying
     * open after the test.
     */
    @After
    public void close() {
        System.clearProperty("backend.versionCode");
        System.clearProperty("backend.minVersionCode");
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /**
     * Consumes started intents in order and discards any for other classes or with no component,
     * such as implicit ones. It returns the first intent whose class name matches, so a consumed
     * intent is gone for later calls. If the queue runs out, it throws an AssertionError.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /**
     * Delivers one accelerometer reading (30, 9.8, 20, stamped with the current elapsed
     * nanoseconds) to every listener registered with the sensor manager. The tests below expect
     * this single reading to be enough to bring up the feedback prompt.
     */
    private static void shake(Sensor accelerometer, Context context) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {30f, 9.8f, 20f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /**
     * Registers a new accelerometer with the app's sensor manager. Each test that uses it calls
     * this before starting the main screen, so the sensor is already present when the screen looks
     * it up.
     */
    private static Sensor accelerometer() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) App.getInstance().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        return accelerometer;
    }

    /**
     * The update dialog only appears some time after the screen starts, so this polls until the
     * latest dialog is an UpdateDialog and then returns it.
     */
    private static UpdateDialog updateDialog() {
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The tracker's recorded hits, one parameter map per hit, keyed by names such as "&t" for the
     * hit type and "&cd" for the screen name.
     */
    private static List<Map<String, String>> hits(Context context) {
        return EasyTracker.getInstance(context).hits;
    }

    /**
     * Scans from index from to the end for an "appview" hit with the given screen name. Passing
     * size minus one also checks the last hit recorded before an action.
     */
    private static boolean viewTracked(Context context, String screen, int from) {
        List<Map<String, String>> hits = hits(context);
        for (int i = from; i < hits.size(); i++) {
            if ("appview".equals(hits.get(i).get("&t")) && screen.equals(hits.get(i).get("&cd"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void shakeAsksForFeedbackAndTheFeedbackScreenSendsIt() {
        Sensor accelerometer = accelerometer();
        // The accelerometer has to exist before the signed-in main screen starts.
        MainFragmentActivity main = startSignedIn(1);
        shake(accelerometer, main);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof FeedbackDialog);
        // Choosing yes closes the prompt and starts NFeedbackActivity. That intent is taken from
        // the started queue so the feedback screen is built exactly as it was launched.
        prompt.findViewById(ViewIds.dialog_ask_for_feedback_yes_btn).performClick();
        assertFalse(prompt.isShowing());

        final NFeedbackActivity feedback = Robolectric.buildActivity(NFeedbackActivity.class, started(main, NFeedbackActivity.class)).setup().get();
        ((EditText) feedback.findViewById(ViewIds.activity_feedback_name_et)).setText("Alice");
        ((EditText) feedback.findViewById(ViewIds.activity_feedback_feedback_et)).setText("The cards load quickly");
        // Counting first lets the wait below require exactly one new stored feedback.
        final int before = backend.store().feedbackCount();
        feedback.findViewById(ViewIds.activity_feedback_send_btn).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog stays up while the feedback is sent and closes once the upload is
        // done.
        assertTrue(progress instanceof android.app.ProgressDialog && progress.isShowing());
        // Both conditions are needed: the feedback has to be stored and the screen has to be
        // finishing.
        waitUntil("the feedback sent", () -> backend.store().feedbackCount() == before + 1 && feedback.isFinishing());
        assertFalse(progress.isShowing());
        assertEquals(FeedbackManager.getInstance().getTexts().getUploadSuccessMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void neverAgainStopsTheShakePrompt() {
        Sensor accelerometer = accelerometer();
        MainFragmentActivity main = startSignedIn(1);
        shake(accelerometer, main);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((CheckBox) prompt.findViewById(ViewIds.dialog_ask_for_feedback_never_again_cb)).setChecked(true);
        prompt.findViewById(ViewIds.dialog_ask_for_feedback_no_btn).performClick();
        // Pausing and resuming gives the screen a chance to register its shake listener again. The
        // second shake must still show no new dialog: the latest dialog stays the old, closed
        // prompt and no activity starts.
        mainScreen.pause().resume();
        shake(accelerometer, main);
        assertTrue(ShadowDialog.getLatestDialog() == prompt && !prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedbackWithoutAFeedbackTextIsNotSent() {
        // Only the name is filled in. The feedback text stays empty.
        NFeedbackActivity feedback = Robolectric.buildActivity(NFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(ViewIds.activity_feedback_name_et)).setText("Alice");
        int before = backend.store().feedbackCount();
        feedback.findViewById(ViewIds.activity_feedback_send_btn).performClick();
        // A missing-input toast appears, nothing reaches the store, and the screen stays open.
        assertEquals(FeedbackManager.getInstance().getTexts().getMissingInputMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store().feedbackCount());
        assertFalse(feedback.isFinishing());
    }

    // 35, and NButton's pressed effect (43)
    @Test
    public void newerVersionShowsTheUpdateDialogWithItsStoreLink() {
        // The backend reports version code 3, which this test treats as newer than the app.
        System.setProperty("backend.versionCode", "3");
        MainFragmentActivity main = startSignedIn(1);
        UpdateDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals(App.appData.getTranslations().updateAvailableTitle,
                ((android.widget.TextView) dialog.findViewById(R.id.dialog_nversion_header_tv)).getText().toString());
        assertEquals(App.appData.getTranslations().updateAvailableDownloadMessage,
                ((android.widget.TextView) dialog.findViewById(R.id.dialog_nversion_message_tv)).getText().toString());
        NButton store = (NButton) dialog.findViewById(R.id.dialog_nversion_store_btn);
        assertEquals(App.appData.getTranslations().yesButton, store.getText().toString());

        // Pressing the button puts a color filter on its current background drawable, and
        // releasing it removes the filter again.
        store.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNotNull(store.getBackground().getCurrent().getColorFilter());
        store.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNull(store.getBackground().getCurrent().getColorFilter());

        // The store button opens the app's market page with ACTION_VIEW and closes the dialog.
        store.performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionBelowTheMinimumForcesTheUpdate() {
        System.setProperty("backend.versionCode", "3");
        // With a minimum version of 2, the dialog has no cancel button and stays open after the
        // store is opened, so the update cannot be skipped.
        System.setProperty("backend.minVersionCode", "2");
        MainFragmentActivity main = startSignedIn(1);
        UpdateDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_nversion_cancel_btn).getVisibility());
        dialog.findViewById(R.id.dialog_nversion_store_btn).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void screensAreTracked() {
        final MainFragmentActivity main = startSignedIn(1);
        // Starting one hit before the end means a profile hit already recorded at click time still
        // counts.
        final int from = hits(main).size() - 1;
        assertTrue(viewTracked(main, "Network", 0));
        main.findViewById(R.id.toolbar_profile_fl).performClick();
        waitUntil("the profile view tracked", () -> viewTracked(main, "My Profile", from));
        // After a full pause, stop, start and resume cycle, the tracker's count of active
        // activities must not be higher than before.
        int active = EasyTracker.getInstance(main).activeActivities;
        mainScreen.pause().stop().start().resume();
        assertTrue(EasyTracker.getInstance(main).activeActivities <= active);
    }

    @Test
    public void nothingIsTrackedWithoutAnAnalyticsId() {
        // With no analytics id, opening the profile tab adds no hits.
        NBaseApplication.getInstance().GOOGLE_ANALYTICS_API = null;
        MainFragmentActivity main = startSignedIn(1);
        int before = hits(main).size();
        main.findViewById(R.id.toolbar_profile_fl).performClick();
        // The test waits until the profile is shown, so the hit count is compared after the tab
        // has loaded.
        waitUntil("the profile tab", () -> main.findViewById(R.id.profile_name_tv) != null);
        assertEquals(before, hits(main).size());
    }

    @Test
    public void splashLoadsTheUserKeepsItsMinimumTimeThenOpensTheMainScreen() {
        long start = System.currentTimeMillis();
        // mainScreenIntent runs the splash for user 2. It must take at least MINIMUM_TIMEOUT, open
        // MainFragmentActivity and leave user 2 in the session.
        Intent next = mainScreenIntent(2, null, App.getInstance().getPreferences().edit());
        assertTrue(System.currentTimeMillis() - start >= NBaseApplication.getInstance().MINIMUM_TIMEOUT);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, App.appData.getUser().getId());
    }

    /**
     * A bare splash whose loadStatus returns a status the test sets. It records the callbacks it
     * receives in volatile fields so the test thread can poll them. finish is left empty so the
     * activity under test is not finished.
     */
    public static class PlainSplash extends NBaseSplashActivity {
        volatile boolean finished;
        volatile int status = 200;
        volatile int noConnection;

        @Override
        public int loadStatus() {
            return status;
        }

        @Override
        public void onSplashFinished() {
            finished = true;
        }

        @Override
        public void noConnection(int code) {
            noConnection = code;
        }

        @Override
        public void error(int code) {
        }

        @Override
        public void finish() {
        }
    }

    @Test
    public void plainSplashWaitsItsMinimumTime() {
        long start = System.currentTimeMillis();
        // Even a plain splash that loads instantly has to wait at least MINIMUM_TIMEOUT before
        // onSplashFinished.
        final PlainSplash splash = Robolectric.buildActivity(PlainSplash.class).setup().get();
        waitUntil("the splash finished", () -> splash.finished);
        assertTrue(System.currentTimeMillis() - start >= NBaseApplication.getInstance().MINIMUM_TIMEOUT);
    }

    @Test
    public void resultWhilePausedIsHandledOnceOnResume() throws Exception {
        ActivityController<PlainSplash> splash = Robolectric.buildActivity(PlainSplash.class);
        // The status has to be set before create, because loading starts once the activity is
        // created and started.
        splash.get().status = 997;
        // Stopping at start, without resuming, makes the load result arrive while the splash is
        // not resumed. The private resultPending flag, read by reflection, shows that the result
        // was kept back.
        splash.create().start();
        Field pending = NBaseSplashActivity.class.getDeclaredField("resultPending");
        pending.setAccessible(true);
        waitUntil("the result kept for the resume", () -> pending.getBoolean(splash.get()));
        // Resuming delivers the held result once, as noConnection(997). After the field is reset,
        // a second pause and resume must not deliver it again.
        splash.resume();
        assertEquals(997, splash.get().noConnection);
        splash.get().noConnection = 0;
        splash.pause().resume();
        assertEquals(0, splash.get().noConnection);
    }

    @Test
    public void splashWithoutConnectionOffersARetry() throws Exception {
        String baseUrl = App.getInstance().baseUrl;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there.
        // The base URL then points at a refused connection.
        try (ServerSocket closed = new ServerSocket(0)) {
            App.getInstance().baseUrl = baseUrl.replace(":" + backend.port(), ":" + closed.getLocalPort());
        }
        // A fresh session plus a stored token for user 1 makes the launcher load the user over the
        // network.
        App.appData = new Session();
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(1)).commit();
        final MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the retry dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof dk.taltaren.widgets.alert.AlertDialog);
        assertEquals(App.appData.getTranslations().weakConnectionMessage,
                ((android.widget.TextView) dialog.findViewById(R.id.dialog_nalert_message_tv)).getText().toString());
        // While the weak-connection dialog is showing, no screen is started.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // The base URL is restored before the retry, so the second attempt reaches the backend and
        // the main screen opens.
        App.getInstance().baseUrl = baseUrl;
        dialog.findViewById(R.id.dialog_nalert_right_btn).performClick();
        assertFalse(dialog.isShowing());
        Intent next = nextStartedActivity("the main screen", launcher);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nearbyPointsAreClusteredOnTheMap() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportMapFragment mapFragment = new SupportMapFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mapFragment).commitNow();
        GoogleMap map = mapFragment.getMap();
        // The camera is centred on 55.676, 12.568 at zoom 12.
        map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new com.google.android.gms.maps.model.CameraPosition.Builder().target(new LatLng(55.676, 12.568)).zoom(12).build()));

        ClusterManager clusters = new ClusterManager(map);
        clusters.setRenderer(new ClusterIconGenerator(null, host, R.drawable.app_icon));
        final List<ArrayList> clicked = new ArrayList<ArrayList>();
        clusters.setClusterListener(new ClusterListener() {
            @Override
            public void onMarkerClicked(ClusterMarker marker) {
            }

            @Override
            public void onClusterClicked(ArrayList markers) {
                clicked.add(markers);
            }
        });
        // The four markers differ by 0.0002 degrees of latitude, so they are expected to fall in
        // one cluster. The fifth marker is 0.042 degrees further east and stays on its own.
        for (int i = 0; i < 4; i++) {
            clusters.addMarker(new ClusterMarker(new MarkerOptions().position(new LatLng(55.676 + i * 0.0002, 12.568)).title("Cafe " + i)));
        }
        clusters.addMarker(new ClusterMarker(new MarkerOptions().position(new LatLng(55.676, 12.61)).title("Harbour")));
        final boolean[] done = new boolean[1];
        View view = mapFragment.getView();
        // The fragment view's height and width are passed in for the clustering. The callback is
        // invoked when the clusters have been placed.
        clusters.createClusters(view.getHeight(), view.getWidth(), new OnDoneCallback() {
            @Override
            public void onDone() {
                done[0] = true;
            }
        }, null);
        waitUntil("the clusters placed", () -> done[0]);

        // Two markers result: the cluster, which has no title, and the lone point. The cluster is
        // the one with a null title.
        assertEquals(2, map.getMarkers().size());
        com.google.android.gms.maps.model.Marker cluster = map.getMarkers().get(0).getTitle() == null ? map.getMarkers().get(0) : map.getMarkers().get(1);
        assertNotNull(cluster.getIcon());
        // Clicking the cluster passes all four of its members to onClusterClicked.
        map.markerClickListener.onMarkerClick(cluster);
        assertEquals(4, clicked.get(0).size());
    }

    @Test
    public void cameraViewPreviewsOnItsSurfaceAndReleasesTheCamera() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NCameraView preview = new NCameraView(host);
        host.setContentView(preview);
        // The controller opens the camera. The surface callbacks then connect it to the view's
        // holder.
        Camera camera = preview.getCameraController().openCamera();
        assertNotNull(camera);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The callbacks are copied into a new list so that a callback adding or removing holder
        // callbacks cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Once the surface exists, the preview runs on that same holder. Destroying the surface
        // stops the preview and releases the camera.
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());
        for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void imageFromTheBackendReplacesTheSpinner() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final NImageViewWithProgressAQ image = new NImageViewWithProgressAQ(host);
        host.setContentView(image);
        image.setImageAsync(backend.url() + "/img/banner.png");
        // The spinner is visible as soon as the request starts. It is replaced by a bitmap once
        // the image has loaded.
        assertEquals(View.VISIBLE, image.getmProgressBar().getVisibility());
        waitUntil("the image", () -> image.getmProgressBar().getVisibility() == View.GONE);
        assertTrue(image.getmImageview().getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void failedImageStillHidesTheSpinner() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final NImageViewWithProgressAQ image = new NImageViewWithProgressAQ(host);
        host.setContentView(image);
        // For a path the backend cannot serve, the spinner is still hidden, but no drawable is
        // set.
        image.setImageAsync(backend.url() + "/no-such-image.png");
        waitUntil("the spinner gone", () -> image.getmProgressBar().getVisibility() == View.GONE);
        assertNull(image.getmImageview().getDrawable());
    }

    @Test
    public void loadedMembersStopLimitingOnceTheirTimeIsOver() throws Exception {
        // A fresh session signed in as user 2 starts with an empty member set that still has room.
        App.appData = new Session();
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(2)).commit();
        final MeetingSet members = App.appData.getMeetings();
        assertTrue(members.hasRoom());
        new UsersListRequest(null).execute();
        // Loading fills the set until its size reaches App.maxAttempts, and from then on it
        // reports no room.
        waitUntil("the members", () -> members.size() >= App.maxAttempts);
        assertFalse(members.hasRoom());
        // With a 200 ms timeout and 300 ms of sleep, the set is expired and has room again.
        members.setTimeout(200);
        Thread.sleep(300);
        assertTrue(members.isExpired());
        assertTrue(members.hasRoom());
    }

    @Test
    public void profileScrollsWithTheAppsEdgeColor() {
        final MainFragmentActivity main = startSignedIn(1);
        main.findViewById(R.id.toolbar_profile_fl).performClick();
        waitUntil("the profile tab", () -> main.findViewById(R.id.fragment_menu_profile_sv) != null);
        ScrollView scroll = (ScrollView) main.findViewById(R.id.fragment_menu_profile_sv);
        // The profile's scroll view uses the app's primary color for its top edge effect.
        assertEquals(main.getResources().getColor(R.color.colorPrimary), scroll.getTopEdgeEffectColor());
    }
}
