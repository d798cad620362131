/*
 * Drives the profile tab and the screens it leads to: editing name, headline and category,
 * refreshing from Facebook, deleting the profile, editing skills and the two reason lists,
 * settings, sign-out, feedback, and empty inputs. Tests reach the edit form through profileTab and
 * then editProfile, which asks the backend for the user's reason counts first, so its wait knows
 * when the form has loaded that data. After each action a test waits for a change on screen, then
 * reads the backend over HTTP with the same user's token through serverGet, so each change is
 * checked on screen and in the stored data.
 */
package com.dalleria.menu.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.MainActivity;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.facebook.login.LoginManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile and settings, from the start as a signed-in user, main screen, profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestBase {

    private MainFragmentActivity profileTab(int userId) {
        // Signs in, then opens the profile tab from the toolbar; the profile name view shows that
        // the tab's fragment is on screen.
        final MainFragmentActivity main = startSignedIn(userId);
        main.findViewById(R.id.toolbar_profile_fl).performClick();
        waitUntil("the profile tab", () -> main.findViewById(R.id.profile_name_tv) != null);
        return main;
    }

    private MainFragmentActivity editProfile(int userId) throws Exception {
        // The counts come from the server before the form opens; the wait compares them with the
        // form's header, so tests only touch the form once its loaded data matches. For example, a
        // subject list of one reason gives "1".
        final String subjects = reasonCount(userId, "subject"), matches = reasonCount(userId, "match");
        final MainFragmentActivity main = profileTab(userId);
        main.findViewById(R.id.profile_edit_fl).performClick();
        waitUntil("the edit form with its reason counts", () -> main.findViewById(R.id.include_edit_profile_header_subjects_count_tv) != null
                && subjects.equals(text(main, R.id.include_edit_profile_header_subjects_count_tv))
                && matches.equals(text(main, R.id.include_edit_profile_header_matches_count_tv)));
        return main;
    }

    private static String reasonCount(int userId, String kind) throws Exception {
        // kind selects the path, as in /me/get_user_subject_interests, and the count is the length
        // of the "data" array in the reply.
        return String.valueOf(new JSONObject(serverGet(userId, "/me/get_user_" + kind + "_interests")).getJSONArray("data").length());
    }

    private static String text(MainFragmentActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static ListView list(MainFragmentActivity main, int id) {
        // Returns null while that fragment is not on screen, so callers wait for a non-null list
        // before using it.
        return (ListView) main.findViewById(id);
    }

    /** What the backend now answers the given user on a GET. */
    private static String serverGet(int userId, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        // Authenticates as the given user with the token the backend store holds for that id.
        c.setRequestProperty("X-Authorization", backend.store().tokenOf(userId));
        // For HttpURLConnection, getInputStream throws an IOException on an error status, so an
        // error reply fails the test at once.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole reply and decodes it as UTF-8.
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    @Test
    public void editProfileAndPickCategory() throws Exception {
        final MainFragmentActivity main = editProfile(1);
        ((EditText) main.findViewById(R.id.include_edit_profile_header_name_value_tv)).setText("Alice Walker");
        ((EditText) main.findViewById(R.id.include_edit_profile_header_headline_value_tv)).setText("Builds bridges");

        main.findViewById(R.id.include_edit_profile_header_category_fl).performClick();
        // The category picker is a dialog, so its list is found through the latest dialog.
        final ListView categories = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list_lv);
        // More than one row is needed because the test picks the row at index 1.
        waitUntil("the categories", () -> categories.getCount() > 1);
        // The category is read before the click, giving the value the form and the server must
        // then show.
        final String category = (String) categories.getItemAtPosition(1);
        shadowOf(categories).performItemClick(1);
        waitUntil("the picked category", () -> category.equals(text(main, R.id.include_edit_profile_header_category_value_tv)));

        // The toolbar's done button saves the form and goes back to the profile tab.
        main.findViewById(R.id.toolbar_done).performClick();
        waitUntil("the profile tab with the new name", () -> "Alice Walker".equals(text(main, R.id.profile_name_tv)));
        String me = serverGet(1, "/me");
        // Checks the saved fields as raw JSON fragments of the /me reply, with the reply as the
        // failure message.
        assertTrue(me, me.contains("\"name\":\"Alice Walker\"") && me.contains("\"headline\":\"Builds bridges\"")
                && me.contains("\"profile_category\":\"" + category + "\""));
    }

    @Test
    public void refreshProfileFromFacebook() throws Exception {
        // User 4's account is the one this test refreshes from Facebook.
        final MainFragmentActivity main = editProfile(4);
        assertEquals(App.appData.getTranslations().refreshFromFacebookButton, text(main, R.id.include_edit_profile_header_refresh_btn));
        main.findViewById(R.id.include_edit_profile_header_refresh_btn).performClick();
        // The success toast marks the end of the refresh; the name field then holds the name that
        // came from Facebook.
        waitUntil("the refreshed profile", () -> App.appData.getTranslations().refreshSuccessMessage.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("David Dahl", text(main, R.id.include_edit_profile_header_name_value_tv));
        // The loading overlay is hidden again once the refresh ends.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.loading_animation_fl).getVisibility());
        // The backend took the new token for David's account: a sign-in with it finds him.
        HttpURLConnection login = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
        login.setRequestMethod("POST");
        // Signs in with the token constant from the Facebook LoginManager used here, sending it in
        // the X-Facebook-Token header.
        login.setRequestProperty("X-Facebook-Token", LoginManager.TOKEN);
        String me = new String(login.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(me, me.contains("\"email\":\"david@example.com\""));
    }

    @Test
    public void deleteProfileLogsOut() throws Exception {
        // Baseline: user 6 is listed in community 1 before the deletion.
        assertTrue(serverGet(1, "/community/1/index_users").contains("Frank"));
        final MainFragmentActivity main = editProfile(6);
        ListView form = list(main, R.id.fragment_menu_profile_edit_lv);
        // The delete button sits at the end of the form list, so the list is scrolled to its last
        // item before the test waits for the button.
        form.setSelection(form.getCount() - 1);
        waitUntil("the delete button", () -> main.findViewById(R.id.include_edit_profile_footer_delete_btn) != null);
        main.findViewById(R.id.include_edit_profile_footer_delete_btn).performClick();
        // The right button of the confirmation dialog confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();

        Intent next = nextStartedActivity("the start screen", main);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(App.appData.getTranslations().profileDeletedMessage, ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // The stored token is removed, so the next start does not sign in again.
        assertFalse(App.getInstance().getPreferences().contains("ACCESS_TOKEN"));
        // The deleted user no longer appears in community 1's list.
        assertFalse(serverGet(1, "/community/1/index_users").contains("Frank"));
    }

    @Test
    public void editSkills() throws Exception {
        final MainFragmentActivity main = editProfile(1);
        // Keeps the skills list object as it was before the screen opens; the wait below needs a
        // different object, which shows a reload happened.
        final Object shown = App.appData.getUser().getSkills();
        main.findViewById(R.id.include_edit_profile_header_current_skills_fl).performClick();
        // The screen shows the session's skills at once and reloads them on resume: a removal before that answer is undone.
        waitUntil("the reloaded skills", () -> list(main, R.id.fragment_skills_current_lv) != null && screenTexts(main).contains("Java")
                && App.appData.getUser().getSkills() != shown && list(main, R.id.fragment_skills_current_lv).getItemAtPosition(0) == App.appData.getUser().getSkills().get(0));
        // Three skills in the seed data, with "Java" shown first.
        assertEquals(3, list(main, R.id.fragment_skills_current_lv).getCount());
        // Tapping a current skill removes it.
        shadowOf(list(main, R.id.fragment_skills_current_lv)).performItemClick(0);
        waitUntil("the removed skill", () -> !screenTexts(main).contains("Java"));

        // The add action comes from the options menu and opens the skill search.
        optionsMenu(main).performIdentifierAction(R.id.action_add, 0);
        waitUntil("the skill search", () -> main.findViewById(R.id.fragment_skills_add_search_lv) != null);
        Menu menu = optionsMenu(main);
        ((SearchView) menu.findItem(R.id.action_skill_search).getActionView()).setQuery("Mark", true);
        // Closing the menu lets the search results take the screen.
        menu.close();
        waitUntil("the found skills", () -> list(main, R.id.fragment_skills_add_search_lv).getCount() > 0);
        assertTrue(screenTexts(main).contains("Marketing"));
        // Picks the first match, the one named Marketing.
        shadowOf(list(main, R.id.fragment_skills_add_search_lv)).performItemClick(0);

        // Going back returns to the current skills, which now include the picked skill; the server
        // must then hold the new set.
        main.onBackPressed();
        waitUntil("the saved skills", () -> list(main, R.id.fragment_skills_current_lv) != null && screenTexts(main).contains("Marketing"));
        String saved = serverGet(1, "/skill/user/index");
        // The untouched skill Leadership is kept, Marketing is added and Java is gone.
        assertTrue(saved, saved.contains("Marketing") && saved.contains("Leadership") && !saved.contains("Java"));
    }

    @Test
    public void addAndRemoveInterestedInReasons() throws Exception {
        final MainFragmentActivity main = editProfile(1);
        // User 1 starts with one subject reason.
        assertEquals("1", text(main, R.id.include_edit_profile_header_subjects_count_tv));
        main.findViewById(R.id.include_edit_profile_header_subjects_ll).performClick();
        waitUntil("the reasons", () -> list(main, R.id.edit_reasons_list_lv) != null && list(main, R.id.edit_reasons_list_lv).getCount() == 1);
        final ListView reasons = list(main, R.id.edit_reasons_list_lv);

        main.findViewById(R.id.edit_reasons_add_button_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.dialog_name_edit_text)).setText("Fintech");
        add.findViewById(R.id.dialog_nalert_right_btn).performClick();
        waitUntil("the added reason", () -> reasons.getCount() == 2 && screenTexts(main).contains("Fintech"));
        // Child 0 is the original reason, so deleting it leaves only the new one.
        reasons.getChildAt(0).findViewById(R.id.reasons_delete_ll).performClick();
        waitUntil("the removed reason", () -> reasons.getCount() == 1 && !screenTexts(main).contains("Startups"));

        // Changes are only sent on save; the save also closes the reasons list.
        main.findViewById(R.id.toolbar_save_button).performClick();
        waitUntil("the edit form again", () -> main.findViewById(R.id.edit_reasons_list_lv) == null);
        // Compares the whole JSON reply, so the saved list holds exactly the new reason.
        assertEquals("{\"data\":[\"Fintech\"]}", serverGet(1, "/me/get_user_subject_interests"));
        waitUntil("the count", () -> "1".equals(text(main, R.id.include_edit_profile_header_subjects_count_tv)));
    }

    @Test
    public void removeTheLastLookingToMeetReason() throws Exception {
        final MainFragmentActivity main = editProfile(1);
        main.findViewById(R.id.include_edit_profile_header_matches_ll).performClick();
        waitUntil("the reasons", () -> list(main, R.id.edit_reasons_list_lv) != null && list(main, R.id.edit_reasons_list_lv).getCount() == 1);
        // Deletes the only reason the user has for meeting people, leaving an empty list to save.
        list(main, R.id.edit_reasons_list_lv).getChildAt(0).findViewById(R.id.reasons_delete_ll).performClick();
        main.findViewById(R.id.toolbar_save_button).performClick();
        // The header count must read "0" after the emptied list is saved.
        waitUntil("the emptied list on the edit form", () -> main.findViewById(R.id.edit_reasons_list_lv) == null
                && "0".equals(text(main, R.id.include_edit_profile_header_matches_count_tv)));
        // An empty list is stored as an empty "data" array, not dropped.
        assertEquals("{\"data\":[]}", serverGet(1, "/me/get_user_match_interests"));
    }

    @Test
    public void settingsAboutAndSignOut() {
        final MainFragmentActivity main = profileTab(1);
        main.findViewById(R.id.profile_settings_fl).performClick();
        waitUntil("the settings", () -> main.findViewById(R.id.section_about_us) != null);
        main.findViewById(R.id.section_about_us).performClick();
        waitUntil("about us", () -> main.findViewById(R.id.toolbar_close_ibtn) != null);
        // The about text matches the description from the app's translations.
        assertTrue(screenTexts(main).contains(App.appData.getTranslations().aboutUsDescription));
        // Closing the about screen removes its close button, which is how the wait detects it.
        main.findViewById(R.id.toolbar_close_ibtn).performClick();
        waitUntil("the settings again", () -> main.findViewById(R.id.toolbar_close_ibtn) == null);

        main.findViewById(R.id.section_sign_out).performClick();
        // The right button of the confirmation dialog confirms the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
        // Read at once, without a wait: this test expects the sign-out to start the start screen
        // in the same step as the click.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Sign-out clears every stored preference, not just the token.
        assertTrue(App.getInstance().getPreferences().getAll().isEmpty());
        assertFalse(App.appData.hasUser());
    }

    @Test
    public void sendFeedback() {
        final MainFragmentActivity main = profileTab(1);
        // Kept as a baseline, so the check below needs exactly one new feedback entry.
        int sent = backend.store().feedbackCount();
        main.findViewById(R.id.profile_settings_fl).performClick();
        waitUntil("the settings", () -> main.findViewById(R.id.section_user_feedback) != null);
        main.findViewById(R.id.section_user_feedback).performClick();
        waitUntil("the feedback form", () -> main.findViewById(R.id.fragment_menu_profile_feedback_et) != null);
        Menu menu = optionsMenu(main);
        // Send stays disabled while the feedback text is empty.
        assertFalse(menu.findItem(R.id.action_send).isEnabled());
        menu.close();

        ((EditText) main.findViewById(R.id.fragment_menu_profile_feedback_et)).setText("Lovely app");
        // The send action is used from a fresh options menu, after the text was typed.
        optionsMenu(main).performIdentifierAction(R.id.action_send, 0);
        waitUntil("the thank-you note", () -> main.findViewById(R.id.fragment_menu_profile_feedback_thankyou_overlay_fl).getVisibility() == View.VISIBLE);
        assertEquals(sent + 1, backend.store().feedbackCount());
        Map<String, Object> feedback = backend.store().lastFeedback();
        assertEquals("Lovely app", feedback.get("message"));
        // Besides the message, the feedback carries the user's name and the device's OS release
        // and model in the fields the app fills.
        assertEquals(App.appData.getUser().getName(), feedback.get("email"));
        assertEquals(Build.VERSION.RELEASE, feedback.get("os_version"));
        assertEquals(Build.MODEL, feedback.get("category"));
    }

    @Test
    public void emptyInputsAreNotTaken() throws Exception {
        final MainFragmentActivity main = editProfile(1);
        main.findViewById(R.id.include_edit_profile_header_subjects_ll).performClick();
        waitUntil("the reasons", () -> list(main, R.id.edit_reasons_list_lv) != null && list(main, R.id.edit_reasons_list_lv).getCount() > 0);
        int count = list(main, R.id.edit_reasons_list_lv).getCount();
        main.findViewById(R.id.edit_reasons_add_button_btn).performClick();
        // Confirms the add dialog without typing a name; the list must keep the same row count.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
        assertEquals(count, list(main, R.id.edit_reasons_list_lv).getCount());

        // Back returns to the edit form, whose skills row leads to the skill search.
        main.onBackPressed();
        waitUntil("the edit form again", () -> main.findViewById(R.id.include_edit_profile_header_current_skills_fl) != null);
        main.findViewById(R.id.include_edit_profile_header_current_skills_fl).performClick();
        waitUntil("the skills", () -> list(main, R.id.fragment_skills_current_lv) != null);
        optionsMenu(main).performIdentifierAction(R.id.action_add, 0);
        waitUntil("the skill search", () -> main.findViewById(R.id.fragment_skills_add_search_lv) != null);
        Menu menu = optionsMenu(main);
        ((SearchView) menu.findItem(R.id.action_skill_search).getActionView()).setQuery("zzz", true);
        menu.close();
        waitUntil("the no-skills note", () -> main.findViewById(R.id.fragment_skills_add_no_search_fl).getVisibility() == View.VISIBLE);
        assertTrue(screenTexts(main).contains(App.appData.getTranslations().noSkillsFoundMessage));
    }
}
