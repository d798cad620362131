/*
 * Drives the launcher through each way in: a stored token, a login code with e-mail or password
 * completion, Facebook, LinkedIn through its app or a web dialog, and signing in again after the
 * backend refuses a token with 401 or 403. Each test starts signed out, opens MainActivity through
 * launch and polls the main looper until the splash settles. It then clicks views and waits for
 * the backend's answers before checking the static session App.appData and the token kept in
 * preferences. Tests that need the main screen build it from the intent the launcher queued and
 * keep it in mainScreen, so the base class tears it down.
 */
package com.dalleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.dalleria.app.R;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.Session;
import com.facebook.AccessToken;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start and login, each job from the default launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    @Before
    public void signedOut() {
        App.appData = new Session();
        App.getInstance().getPreferences().edit().clear().commit();
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Builds the launcher with an empty intent, or one carrying the link as its data, which is how
     * tests open the code-login forms directly; setup takes it through create, start and resume.
     */
    private static MainActivity launch(String link) {
        Intent intent = new Intent();
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ApiHeaders.baseUrl = App.getInstance().baseUrl; // read once per JVM, but each test class has its own backend
        // With a stored token the splash ends by starting another activity, otherwise it ends by
        // showing the login container, so either outcome ends the wait.
        waitUntil("the splash to finish", () -> activity.loginContainer.getVisibility() == View.VISIBLE
                || shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    /**
     * Peeks rather than takes the started intent, so it stays queued and editProfileForm can still
     * take it with getNextStartedActivity.
     */
    private static void waitForMainScreen(final MainActivity activity) {
        waitUntil("the main screen", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // An activity other than the main screen may have been started first, so the class
            // name is compared and the wait goes on until it matches.
            return next != null && next.getComponent().getClassName().equals(MainFragmentActivity.class.getName());
        });
    }

    /**
     * Sets the text directly with no key events, so only listeners that react to a text change see
     * it.
     */
    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Null when nothing has been stored under the key.
     */
    private static String storedToken() {
        return App.getInstance().getPreferences().getString("ACCESS_TOKEN", null);
    }

    /** Starts the app with the user's stored token and opens the profile tab's edit form, its requests done. */
    private MainFragmentActivity editProfileForm(int userId) {
        // The token must be stored before launch, or the splash shows the login choices and
        // waitForMainScreen times out.
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(userId)).commit();
        MainActivity start = launch(null);
        waitForMainScreen(start);
        // Kept in mainScreen so closeMainScreen pauses, stops and destroys it after the test.
        mainScreen = Robolectric.buildActivity(MainFragmentActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        final MainFragmentActivity main = mainScreen.get();
        main.findViewById(R.id.toolbar_profile_fl).performClick();
        waitUntil("the profile tab", () -> main.findViewById(R.id.profile_edit_fl) != null);
        main.findViewById(R.id.profile_edit_fl).performClick();
        // The current-skills field only exists once the edit form is shown, so its appearance is
        // taken as the form being open.
        waitUntil("the edit form", () -> main.findViewById(R.id.include_edit_profile_header_current_skills_fl) != null);
        // Lets the form's own loading requests finish first, so a token a test refuses afterwards
        // only hits the requests that test starts.
        waitForRequests();
        return main;
    }

    /** Follows the LinkedIn authorization page's redirect at the stand-in and hands it to the dialog's web view client. */
    private static void authorizeInLinkedInDialog(LinkedInDialogFragment dialog) throws Exception {
        WebView web = (WebView) dialog.getView().findViewById(R.id.fragment_login_wv);
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are turned off so the connection stops at the authorization page's response
        // and its Location header can be read; otherwise it would follow the redirect.
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        page.disconnect();
        // The redirect URL is given to the web view client as if the web view were navigating
        // there, which is where the dialog picks up the result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
    }

    @Test
    public void aStoredTokenLoadsTheUserAndOpensTheMainScreen() {
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", "seed-token-alice").commit();
        MainActivity activity = launch(null);
        waitForMainScreen(activity);
        // The stored token belongs to user 1, so the user the splash loaded must have id 1.
        assertEquals(1, App.appData.getUser().getId());
    }

    @Test
    public void aLoginCodeAndEmailLogIn() {
        final MainActivity activity = launch(null);
        activity.findViewById(R.id.activity_main_login_code_tv).performClick();
        AlertDialog codeDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message must be the translation loaded into the session, which shows the
        // translations are in place before any login.
        assertEquals(App.appData.getTranslations().gripCodeInfoText, shadowOf(codeDialog).getMessage().toString());
        ((EditText) shadowOf(codeDialog).getView()).setText("ALICE1");
        codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the e-mail form", () -> activity.findViewById(R.id.griplogin_email_et) != null);
        type(activity, R.id.griplogin_email_et, "bob@example.com");
        activity.findViewById(R.id.griplogin_btn).performClick();
        final TextView error = (TextView) activity.findViewById(R.id.griplogin_error_tv);
        // An e-mail not matching the code is answered with 404, which the form shows as an error
        // instead of logging in.
        waitUntil("the 404 message", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(App.appData.getTranslations().emailNotMatchMessage, error.getText().toString());
        type(activity, R.id.griplogin_email_et, "alice@example.com");
        activity.findViewById(R.id.griplogin_btn).performClick();
        waitUntil("the explainer", () -> activity.findViewById(R.id.gripexplain_btn) != null);
        // The token set on the session user must be the one the store holds for user 1.
        assertEquals(backend.store().tokenOf(1), App.appData.getUser().getAccessToken());
        activity.findViewById(R.id.gripexplain_btn).performClick();
        waitForMainScreen(activity);
    }

    @Test
    public void anEmailNotMatchingTheCodeIsTurnedAway() {
        // A link carrying only a code opens the e-mail form straight away, with no code dialog.
        final MainActivity activity = launch("standin:link?login=gripcode&code=ALICE1");
        type(activity, R.id.griplogin_email_et, "bob@example.com");
        activity.findViewById(R.id.griplogin_btn).performClick();
        final TextView error = (TextView) activity.findViewById(R.id.griplogin_error_tv);
        waitUntil("the 404 message", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(App.appData.getTranslations().emailNotMatchMessage, error.getText().toString());
        assertFalse(App.appData.hasUser());
        // After the refusal the button must be enabled again, or the user could not retry.
        assertTrue("the login can be tried again", activity.findViewById(R.id.griplogin_btn).isEnabled());
    }

    @Test
    public void aLoginCodeAccountIsCompletedWithAPassword() {
        // A link that also carries an e-mail and a name opens the password form that completes a
        // new account.
        final MainActivity activity = launch("standin:link?login=gripcode&code=BOB123&email=bob@example.com&name=Bob");
        type(activity, R.id.gripcomplete_pwd_et, "secret1");
        activity.findViewById(R.id.gripcomplete_btn).performClick();
        waitUntil("the explainer", () -> activity.findViewById(R.id.gripexplain_btn) != null);
        assertEquals(2, App.appData.getUser().getId());
        activity.findViewById(R.id.gripexplain_btn).performClick();
        waitForMainScreen(activity);
    }

    @Test
    public void aPasswordUnderSixCharactersIsRefused() {
        MainActivity activity = launch("standin:link?login=gripcode&code=BOB123&email=bob@example.com&name=Bob");
        // Five characters, one short of the six required; the check is made locally, so the error
        // is asserted at once with no wait.
        type(activity, R.id.gripcomplete_pwd_et, "abc12");
        activity.findViewById(R.id.gripcomplete_btn).performClick();
        TextView error = (TextView) activity.findViewById(R.id.gripcomplete_error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(App.appData.getTranslations().passwordLengthMessage, error.getText().toString());
        assertTrue(activity.findViewById(R.id.gripcomplete_btn).isEnabled());
    }

    @Test
    public void aCodeUsedBeforeCannotBeCompletedAgain() {
        // The code has already been completed, which the backend answers with 406.
        final MainActivity activity = launch("standin:link?login=gripcode&code=ALICE1&email=alice@example.com&name=Alice");
        type(activity, R.id.gripcomplete_pwd_et, "secret1");
        activity.findViewById(R.id.gripcomplete_btn).performClick();
        final TextView error = (TextView) activity.findViewById(R.id.gripcomplete_error_tv);
        waitUntil("the 406 message", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(App.appData.getTranslations().codeUsedBeforeMessage, error.getText().toString());
        assertFalse(App.appData.hasUser());
    }

    @Test
    public void facebookLogsIn() {
        MainActivity activity = launch(null);
        activity.findViewById(R.id.activity_main_login_facebook_btn).performClick();
        waitForMainScreen(activity);
        // The user's id is narrowed to int because the store keys tokens by int.
        int id = (int) App.appData.getUser().getId();
        assertEquals(backend.store().tokenOf(id), storedToken());
    }

    @Test
    public void linkedInLogsInThroughTheLinkedInApp() {
        // Registering a package under the LinkedIn app's name makes the login take the app route
        // instead of the web dialog used in the next test.
        PackageInfo linkedInApp = new PackageInfo();
        linkedInApp.packageName = "com.linkedin.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(linkedInApp);
        MainActivity activity = launch(null);
        activity.findViewById(R.id.activity_main_login_linkedin_btn).performClick();
        waitForMainScreen(activity);
        assertEquals(backend.store().tokenOf((int) App.appData.getUser().getId()), storedToken());
    }

    @Test
    public void linkedInLogsInThroughTheWebDialog() throws Exception {
        MainActivity activity = launch(null);
        activity.findViewById(R.id.activity_main_login_linkedin_btn).performClick();
        // Lets the dialog fragment's transaction commit, so findFragmentByTag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        LinkedInDialogFragment dialog = (LinkedInDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LinkedInDialogFragment.class.getSimpleName());
        authorizeInLinkedInDialog(dialog);
        waitForMainScreen(activity);
        assertEquals("li-stand-in", App.appData.getLinkedInToken());
        assertEquals(backend.store().tokenOf((int) App.appData.getUser().getId()), storedToken());
    }

    @Test
    public void afterLoginTheCommunitiesArePreloaded() {
        // The current Facebook token decides which account the login reaches; the test expects
        // user 4.
        AccessToken.setCurrentAccessToken(new AccessToken("seed-facebook-david"));
        MainActivity activity = launch(null);
        activity.findViewById(R.id.activity_main_login_facebook_btn).performClick();
        waitForMainScreen(activity);
        assertEquals(4, App.appData.getUser().getId());
        // Only community 1 is expected among the joined ones, while 2 and 3 need only be among the
        // recommended ones.
        assertEquals(Arrays.asList(1), App.appData.getJoinedCommunities().getIds());
        assertTrue(App.appData.getRecommendedCommunities().getIds().containsAll(Arrays.asList(2, 3)));
    }

    @Test
    public void a401IsAnsweredByLoggingInAgainWithLinkedIn() throws Exception {
        // Starts on user 1's edit form so the skill screens, with their requests, are one click
        // away.
        final MainFragmentActivity main = editProfileForm(1);
        main.findViewById(R.id.include_edit_profile_header_current_skills_fl).performClick();
        waitUntil("the skills", () -> screenTexts(main).contains("Java"));
        optionsMenu(main).performIdentifierAction(R.id.action_add, 0);
        waitUntil("the skill search", () -> main.findViewById(R.id.fragment_skills_add_search_lv) != null);
        waitForRequests();
        // The token is refused only after the search screen's requests are done, so the search
        // query below is the first request to get 401.
        backend.store().refuseToken(1, 401);
        Menu menu = optionsMenu(main);
        ((SearchView) menu.findItem(R.id.action_skill_search).getActionView()).setQuery("Mark", true);
        menu.close();
        // The 401 shows a LinkedIn dialog on the main screen; its view must exist before the
        // redirect can be handed to its web view client.
        waitUntil("the LinkedIn dialog", () -> main.linkedInDialog != null && main.linkedInDialog.getView() != null);
        authorizeInLinkedInDialog(main.linkedInDialog);
        // The search result only appears once the request has been retried with the new token.
        waitUntil("the search to be retried", () -> screenTexts(main).contains("Marketing"));
        assertEquals("li-stand-in", App.appData.getLinkedInToken());
        assertEquals(backend.store().tokenOf((int) App.appData.getUser().getId()), App.appData.getUser().getAccessToken());
        // The dialog must be dismissed after signing in again.
        assertFalse(main.linkedInDialog.isAdded());
    }

    @Test
    public void a403IsAnsweredByLoggingInAgainWithTheStoredLinkedInToken() {
        // Set on the fresh session before editProfileForm, which never replaces that session, so a
        // LinkedIn token is held when the 403 comes.
        App.appData.setAccessToken("seed-linkedin-carla");
        // 5184000 seconds is 60 days (5184000 / 86400).
        App.appData.setExpiresIn(5184000);
        final MainFragmentActivity main = editProfileForm(3);
        backend.store().refuseToken(3, 403);
        main.findViewById(R.id.include_edit_profile_header_current_skills_fl).performClick();
        // Waits for the skills and also for the session token to be user 3's current one from the
        // store, so the skills shown come after signing in again.
        waitUntil("the skills after signing in again", () -> screenTexts(main).contains("Fundraising")
                && backend.store().tokenOf(3).equals(App.appData.getUser().getAccessToken()));
        assertEquals(3, App.appData.getUser().getId());
    }

    @Test
    public void a403WithoutALinkedInTokenRestartsTheLauncherInTheSameAccount() {
        // User 1 has no stored LinkedIn token, so a 403 cannot be answered by signing in with it.
        final MainFragmentActivity main = editProfileForm(1);
        backend.store().refuseToken(1, 403);
        main.findViewById(R.id.include_edit_profile_header_current_skills_fl).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity("the launcher", main).getComponent().getClassName());
        // The session still holds user 1 after the restart is started.
        assertEquals(1, App.appData.getUser().getId());
    }
}
