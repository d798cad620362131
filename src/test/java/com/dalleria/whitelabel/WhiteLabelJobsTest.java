/*
 * Runs the white-label launchers, the badge-id launcher and the NR one, through start-up with a
 * stored token, a refused token and no connection, and through badge and e-mail registration with
 * a social connect, ending on the main screen. Before each test the session, stored preferences
 * and Facebook token are reset; after each one the SessionState flavour flags return to the
 * default build's. Robolectric only records activity starts, so each test builds the next activity
 * itself from the intent the previous one started. A lost connection is simulated by pointing
 * baseUrl at a port that was just bound and released, so nothing listens there.
 */
package com.dalleria.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.MainFragmentActivity;
import com.dalleria.NRwhitelabel.NRStartSwipingActivity;
import com.dalleria.NRwhitelabel.NRWhiteLabelMainActivity;
import com.dalleria.app.R;
import com.dalleria.menu.swipe.SwipeFragment;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Session;
import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.List;

/** The white-label flavours from their launchers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WhiteLabelJobsTest extends AppTestBase {

    @Before
    public void freshSession() {
        // A new Session drops the user and community that an earlier test loaded.
        App.appData = new Session();
        // commit writes at once, so the launcher built next sees no stored token.
        App.getInstance().getPreferences().edit().clear().commit();
        AccessToken.setCurrentAccessToken(null);
    }

    /** The flavour flags the launcher read from config.properties, back to the default build's; no Facebook sign-in. */
    @After
    public void defaultFlavour() {
        // Tests change these static flags to act as a white-label build; resetting them keeps them
        // from leaking into the next test.
        SessionState.loggedIn = false;
        SessionState.notificationsEnabled = false;
        AccessToken.setCurrentAccessToken(null);
    }

    /** The next activity started (by any activity of the app); it must be the expected one. */
    private static Intent waitForStart(final Activity from, final Class<?> next) {
        // Waits for any start recorded from the activity, then fails if it is not the expected
        // class.
        Intent started = nextStartedActivity(next.getSimpleName(), from);
        assertEquals(next.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Lets the launcher's splash run its minimum time and finish, as it does before a user taps. */
    private static void afterTheSplash() {
        // Waits on the wall clock for the splash's minimum time plus a 500 ms margin; with a
        // minimum of 2000 ms that is 2.5 seconds from now.
        final long end = System.currentTimeMillis() + App.getInstance().MINIMUM_TIMEOUT + 500;
        waitUntil("the splash", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void startWithAStoredTokenLoadsMeAndOpensTheMainScreen() {
        // The token is stored before the launcher is built, so the launcher finds it at start-up.
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(1)).commit();
        WhiteLabelMainActivity activity = Robolectric.buildActivity(WhiteLabelMainActivity.class).setup().get();

        waitForStart(activity, MainFragmentActivity.class);
        assertEquals(1, App.appData.getUser().getId());
        assertEquals("dalleria", SessionState.token);
        // With a valid token the badge field stays invisible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.badge_id_et).getVisibility());
    }

    @Test
    public void aStoredTokenTheServerRefusesShowsTheBadgeForm() {
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", "no-such-token").commit();
        WhiteLabelMainActivity activity = Robolectric.buildActivity(WhiteLabelMainActivity.class).setup().get();
        afterTheSplash();
        // No activity is started: the launcher stays on the badge form.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(screenTexts(activity), screenTexts(activity).contains("Welcome to the Dalleria networking app"));
        // A token the server refuses is removed from storage.
        assertFalse(App.getInstance().getPreferences().contains("ACCESS_TOKEN"));
    }

    @Test
    public void aStoredTokenWithoutConnectionOffersARetry() throws Exception {
        String baseUrl = App.getInstance().baseUrl;
        // Both launchers must offer the same retry.
        for (Class<? extends Activity> launcher : List.of(WhiteLabelMainActivity.class, NRWhiteLabelMainActivity.class)) {
            // The token is stored again on each pass because each pass builds a fresh launcher.
            App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(1)).commit();
            // Binds any free port and closes it at once; baseUrl then points at a port where
            // nothing listens, so the request fails to connect.
            try (ServerSocket closed = new ServerSocket(0)) {
                App.getInstance().baseUrl = baseUrl.replace(":" + backend.port(), ":" + closed.getLocalPort());
            }
            // The dialog showing before the build is kept, so the wait can tell a newly opened one
            // apart.
            Dialog before = ShadowDialog.getLatestDialog();
            Activity activity = Robolectric.buildActivity(launcher).setup().get();
            waitUntil("the retry dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());

            // baseUrl is restored before the retry is tapped, so the retry reaches the server.
            App.getInstance().baseUrl = baseUrl;
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
            waitForStart(activity, MainFragmentActivity.class);
            assertEquals(1, App.appData.getUser().getId());
        }
    }

    @Test
    public void startWithoutASessionShowsTheBadgeForm() {
        WhiteLabelMainActivity activity = Robolectric.buildActivity(WhiteLabelMainActivity.class).setup().get();

        String texts = screenTexts(activity);
        assertTrue(texts, texts.contains("Welcome to the Dalleria networking app"));
        // Login stays disabled while the badge form is empty.
        assertFalse(activity.findViewById(R.id.toolbar_login_button).isEnabled());
        afterTheSplash();
        // After the splash the loading animation is cleared.
        assertEquals(null, activity.findViewById(R.id.activity_main_loading_edge_iv).getAnimation());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Types the badge id (and the e-mail, for an e-mail registration) on the white-label launcher, logs in and opens the connect screen it leads to.
     * The flags are those a white-label build's config.properties sets (GripIsAppWhiteLabel=YES, and
     * GripIsAppWhiteLabelEmailRegistration); this build's config is the default flavour's.
     */
    private static SocialMediaConnectActivity connectScreenFor(String badgeId, String email) {
        WhiteLabelMainActivity main = Robolectric.buildActivity(WhiteLabelMainActivity.class).setup().get();
        afterTheSplash();
        // true and email != null stand for the white-label and e-mail-registration settings; a
        // null e-mail means a badge-only registration.
        SessionState.loggedIn = true;
        SessionState.notificationsEnabled = email != null;
        ((EditText) main.findViewById(R.id.badge_id_et)).setText(badgeId);
        ((EditText) main.findViewById(R.id.email_et)).setText(email);
        main.findViewById(R.id.toolbar_login_button).performClick();
        Intent connect = waitForStart(main, SocialMediaConnectActivity.class);
        // Builds the connect screen from the intent the launcher started, so the extras it passed
        // are kept.
        return Robolectric.buildActivity(SocialMediaConnectActivity.class, connect).setup().get();
    }

    private static void startSwipingFrom(Activity connectScreen) {
        Intent startSwiping = waitForStart(connectScreen, StartSwipingActivity.class);
        StartSwipingActivity activity = Robolectric.buildActivity(StartSwipingActivity.class, startSwiping).setup().get();
        // The screen names the community the badge belongs to.
        assertTrue(screenTexts(activity), screenTexts(activity).contains("swipe fellow members at Copenhagen Tech"));
        // The title is the translation's template with its [community_name] placeholder filled in.
        assertEquals(App.appData.getTranslations().joinedAppCongratsTitle.replace("[community_name]", "Copenhagen Tech"),
                ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        activity.findViewById(R.id.start_swiping_button).performClick();
        waitForStart(activity, MainFragmentActivity.class);
        // Starting to swipe sets that community as the session's current one.
        assertEquals("Copenhagen Tech", App.appData.getCurrentCommunity().getName());
    }

    @Test
    public void registrationWithABadgeIdConnectsFacebook() {
        SocialMediaConnectActivity connect = connectScreenFor("BOB123", null);
        assertTrue(screenTexts(connect), screenTexts(connect).contains("Hello Bob!"));
        // Bob is signed in to Facebook on the device already (a token no account holds yet)
        AccessToken.setCurrentAccessToken(new AccessToken("facebook-bob"));

        connect.findViewById(R.id.connect_facebook_button).performClick();
        startSwipingFrom(connect);
        // The badge belongs to user 2, who is now signed in; the stored token is the one the
        // backend gave that user.
        assertEquals(2, App.appData.getUser().getId());
        assertEquals(App.appData.getUser().getAccessToken(), App.getInstance().getPreferences().getString("ACCESS_TOKEN", null));
    }

    @Test
    public void registrationConnectsLinkedIn() throws Exception {
        SocialMediaConnectActivity connect = connectScreenFor("ALICE1", null);

        // Without a connection the login fails: the error shows over the connect buttons, which take a new try.
        String baseUrl = App.getInstance().baseUrl;
        // The same closed-port trick makes the LinkedIn connect fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            App.getInstance().baseUrl = baseUrl.replace(":" + backend.port(), ":" + closed.getLocalPort());
        }
        Dialog before = ShadowDialog.getLatestDialog();
        connect.findViewById(R.id.connect_linkedin_button).performClick();
        // The error dialog is detected as a new dialog that is showing.
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        App.getInstance().baseUrl = baseUrl;
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
        // After the error is dismissed, the loading animation is gone and the connect button takes
        // a new tap.
        assertEquals(View.GONE, connect.findViewById(R.id.animation_layout).getVisibility());
        assertTrue(connect.findViewById(R.id.connect_linkedin_button).isShown() && connect.findViewById(R.id.connect_linkedin_button).isEnabled());

        connect.findViewById(R.id.connect_linkedin_button).performClick();
        startSwipingFrom(connect);
        // The LinkedIn connect signs in user 1, who holds that badge.
        assertEquals(1, App.appData.getUser().getId());
    }

    @Test
    public void emailRegistrationMaySkipTheSocialConnect() {
        SocialMediaConnectActivity connect = connectScreenFor("BADGE5", "eva@example.com");
        View skip = connect.findViewById(R.id.skip_tv);
        // Only the e-mail registration shows the skip link.
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        startSwipingFrom(connect);
        // Skipping still signs in user 5, the badge's holder, and leads to start swiping.
        assertEquals(5, App.appData.getUser().getId());
    }

    @Test
    public void anUnknownBadgeIdShowsTheError() {
        WhiteLabelMainActivity main = Robolectric.buildActivity(WhiteLabelMainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.badge_id_et)).setText("NOSUCH");
        main.findViewById(R.id.toolbar_login_button).performClick();

        TextView error = (TextView) main.findViewById(R.id.error_tv);
        waitUntil("the error text", () -> error.getVisibility() == View.VISIBLE);
        // An unknown badge id shows the translated error text.
        assertEquals(App.appData.getTranslations().wrongBadgeIdMessage, error.getText().toString());
        // The login button is enabled again, so the user can try another badge.
        assertTrue(main.findViewById(R.id.toolbar_login_button).isEnabled());
    }

    @Test
    public void nrLoginStartsSwipingInItsCommunity() {
        NRWhiteLabelMainActivity main = Robolectric.buildActivity(NRWhiteLabelMainActivity.class).setup().get();
        afterTheSplash();
        // The NR launcher signs in with Facebook directly; no badge is needed.
        main.findViewById(R.id.connect_facebook_button).performClick();
        Intent next = waitForStart(main, NRStartSwipingActivity.class);
        // Kept for the membership check once the user has joined.
        int me = (int) App.appData.getUser().getId();
        assertEquals(App.appData.getUser().getAccessToken(), App.getInstance().getPreferences().getString("ACCESS_TOKEN", null));

        NRStartSwipingActivity start = Robolectric.buildActivity(NRStartSwipingActivity.class, next).setup().get();
        View button = start.findViewById(R.id.start_swiping_button);
        // The start button only appears after the screen has loaded its community.
        waitUntil("the start button", () -> button.getVisibility() == View.VISIBLE);
        assertTrue(screenTexts(start), screenTexts(start).contains("swipe fellow members at Networking Night"));
        // as if the swipe screen had loaded its cards before
        SwipeFragment.getInstance().needsReload = false;
        SwipeFragment.getInstance().needsRefresh = false;
        button.performClick();

        waitForStart(start, MainFragmentActivity.class);
        // The backend records membership in community 245, and the session's current community
        // then has the same id.
        assertTrue(backend.store().isMember(me, 245));
        assertEquals(245, App.appData.getCurrentCommunity().getId());
        assertTrue(SwipeFragment.getInstance().needsReload && SwipeFragment.getInstance().needsRefresh);
    }
}
