/*
 * Exercises the community jobs end to end under Robolectric against the backend store:
 * discovering, joining (including communities locked behind a code), searching, profiles and
 * members, settings actions, creation and deactivation, and the app tour. Each test starts through
 * the three-argument startSignedIn, which writes the preferences that decide whether the tour
 * shows. openOverlay then reaches the communities overlay. Rows are found by their visible title
 * through row. Results are checked in backend.store() and in App.appData's joined list, so both
 * the server and the app's local state must agree. The helpers wait for asynchronous loads before
 * they hand back views.
 */
package com.dalleria.menu.communities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.model.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Communities: each job from the app's start as a signed-in seed user (the stored token,
 * the main screen), against the backend stand-in shared by the tests of this class.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends AppTestBase {

    @Test
    public void chooseDiscoverJoinAndSearchCommunities() {
        final MainFragmentActivity main = openCommunities();
        final ListView discover = main.findViewById(R.id.community_overlay_discover_lv);
        // The Discover tab loads asynchronously, so Design Guild's row must appear before its
        // toggle can be clicked.
        main.findViewById(R.id.community_overlay_discover_btn).performClick();
        waitUntil("Design Guild to discover", () -> row(discover, "Design Guild") != null);
        row(discover, "Design Guild").findViewById(R.id.list_item_community_toggle_tb).performClick();
        // The join is confirmed on the server: user 1 is now a member of community 3.
        waitUntil("the join", () -> backend.store().isMember(1, 3));

        ((EditText) main.findViewById(R.id.community_overlay_search_et)).setText("found");
        final ListView search = main.findViewById(R.id.community_overlay_search_lv);
        // The lowercase "found" finds "Founders Circle", so the search ignores case and matches a
        // part of the name.
        waitUntil("the search result", () -> row(search, "Founders Circle") != null);

        // Toggling a community already in the Joined tab chooses it for swiping instead of leaving
        // it.
        row(joinedList(main), "Copenhagen Tech").findViewById(R.id.list_item_community_toggle_tb).performClick();
        // Done once the overlay has gone and the swipe header names Copenhagen Tech.
        waitUntil("cards of Copenhagen Tech", () -> main.findViewById(R.id.community_overlay_vs) == null
                && ((TextView) main.findViewById(R.id.swipe_community_name_tv)).getText().toString().equals("Copenhagen Tech"));
        // Copenhagen Tech's id, 1, is now stored as the current community.
        assertEquals(1, App.appData.getCurrentCommunityId());
    }

    @Test
    public void joinALockedCommunityWithItsCode() {
        final MainFragmentActivity main = openCommunities();
        final ListView discover = main.findViewById(R.id.community_overlay_discover_lv);
        main.findViewById(R.id.community_overlay_discover_btn).performClick();
        waitUntil("Founders Circle to discover", () -> row(discover, "Founders Circle") != null);
        // Founders Circle (id 2) is locked: its toggle opens the code screen instead of joining
        // straight away.
        row(discover, "Founders Circle").findViewById(R.id.list_item_community_toggle_tb).performClick();
        waitUntil("the code screen", () -> main.findViewById(R.id.gripenter_et) != null);

        ((EditText) main.findViewById(R.id.gripenter_et)).setText("WRONG");
        main.findViewById(R.id.gripenter_btn).performClick();
        final TextView error = main.findViewById(R.id.gripenter_error_tv);
        // The wrong code WRONG shows the translated not-found message and creates no membership.
        waitUntil("the refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(App.appData.getTranslations().gripCodeNotFoundMessage, error.getText().toString());
        assertTrue(!backend.store().isMember(1, 2));

        ((EditText) main.findViewById(R.id.gripenter_et)).setText("FOUNDERS");
        main.findViewById(R.id.gripenter_btn).performClick();
        // The right code, FOUNDERS, joins, closes the code screen and makes community 2 current.
        waitUntil("the join", () -> backend.store().isMember(1, 2) && main.findViewById(R.id.gripenter_et) == null);
        assertEquals(2, App.appData.getCurrentCommunityId());
    }

    @Test
    public void communityProfileTilesAndMembers() {
        final MainFragmentActivity main = openCommunities();
        // Clicking the row itself, not its toggle, opens the community's profile.
        row(joinedList(main), "Copenhagen Tech").performClick();
        waitUntil("the profile and its connections", () -> main.findViewById(R.id.community_title_tv) != null
                && ((TextView) main.findViewById(R.id.community_profile_connections_number_tv)).getText().toString().equals("2"));
        String texts = screenTexts(main);
        // The member count shows as "6 " followed by the lowercased members label.
        assertTrue(texts, texts.contains("6 " + App.appData.getTranslations().membersLabel.toLowerCase()));

        final ViewGroup tiles = main.findViewById(R.id.community_tile_buttons_gl);
        // Two tiles are expected, and the first is Members.
        waitUntil("the tiles", () -> tiles.getChildCount() == 2);
        assertEquals("Members", ((TextView) tiles.getChildAt(0).findViewById(R.id.tile_text_tv)).getText().toString());
        tiles.getChildAt(0).performClick();
        // A member row shows the name and the job title on separate lines, hence the newline in
        // the match.
        waitUntil("the member list", () -> main.findViewById(R.id.attendee_list_lv) != null
                && screenTexts(main).contains("Bob Berg\nAndroid developer"));

        // The typed search, then the keyboard's search key: both show the first page of the matches.
        final ListView members = main.findViewById(R.id.attendee_list_lv);
        EditText search = main.findViewById(R.id.attendee_list_search_et);
        search.setText("Bob");
        waitUntil("the typed search", () -> members.getAdapter().getCount() == 1);
        // The keyboard's search key searches again for the same text. waitForRequests lets that
        // request finish, so a result added twice would show in the count.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRequests();
        assertEquals(1, members.getAdapter().getCount());
        assertTrue(screenTexts(main).contains("Bob Berg"));
    }

    @Test
    public void leaveEditAndInviteFromCommunitySettings() {
        // User 5 starts as a member of both Founders Circle (id 2) and Design Guild.
        final MainFragmentActivity main = openCommunities(5);
        openProfile(main, "Founders Circle");
        settings(main).findViewById(R.id.leave_community).performClick();
        // The leave confirmation's right button must carry the translated leaveButton label.
        TextView leave = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn);
        assertEquals(App.appData.getTranslations().leaveButton, leave.getText().toString());
        leave.performClick();
        // The leave must show both on the server and in the app's joined list.
        waitUntil("the leave", () -> !backend.store().isMember(5, 2) && joined("Founders Circle") == null);
        main.findViewById(R.id.community_close_ibtn).performClick();

        openProfile(main, "Design Guild");
        settings(main).findViewById(R.id.edit_community).performClick();
        waitUntil("the edit screen", () -> main.findViewById(R.id.community_edit_description_text) != null);
        ((EditText) main.findViewById(R.id.community_edit_description_text)).setText("Designers who ship.");
        main.findViewById(R.id.community_save_btn).performClick();
        // The saved description is read back from App.appData's joined community, not from the
        // screen.
        waitUntil("the saved description", () -> "Designers who ship.".equals(joined("Design Guild").getDescription()));

        settings(main).findViewById(R.id.invite_network).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_icon).performClick();
        // The text-message invite starts an activity whose sms_body must name the community and
        // not contain "private".
        String sms = shadowOf(main).getNextStartedActivity().getStringExtra("sms_body");
        assertTrue(sms, sms.contains("Design Guild") && !sms.contains("private"));
    }

    @Test
    public void createACommunityThenDeactivateIt() {
        final MainFragmentActivity main = openCommunities();
        Dialog create = createDialog(main, "Harbour Makers");
        create.findViewById(R.id.dialog_nalert_right_btn).performClick();
        // Creation has succeeded once a share dialog, recognised by its text_icon view, appears.
        waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text_icon) != null);
        // The creator is a member of the new community, whose id is looked up by name.
        assertTrue(backend.store().isMember(1, backend.store().communityIdByName("Harbour Makers")));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_left_btn).performClick();

        main.findViewById(R.id.community_overlay_close_ibtn).performClick();
        waitUntil("the swipe screen", () -> main.findViewById(R.id.community_overlay_vs) == null);
        // The overlay is reopened so that its lists include the new community.
        openOverlay(main);
        openProfile(main, "Harbour Makers");
        settings(main).findViewById(R.id.deactivate_community).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
        // communityIdByName returns null once the community is gone. A follow-up dialog must also
        // be showing, and its right button is clicked next.
        waitUntil("the deactivation", () -> backend.store().communityIdByName("Harbour Makers") == null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
        // Done once no profile picture is showing and the community has left the joined list.
        waitUntil("the overlay without it", () -> main.findViewById(R.id.community_image_layout_ll) == null
                && joined("Harbour Makers") == null);
    }

    @Test
    public void anEmptyOrTakenCommunityNameIsRefused() {
        Dialog create = createDialog(openCommunities(), "");
        View createButton = create.findViewById(R.id.dialog_nalert_right_btn);
        createButton.performClick();
        final TextView error = create.findViewById(R.id.empty_name_error);
        // An empty name is refused at once without a request: the error shows typeNameHint and the
        // create button is disabled.
        assertEquals(App.appData.getTranslations().typeNameHint, error.getText().toString());
        assertTrue(!createButton.isEnabled());

        ((EditText) create.findViewById(R.id.dialog_name_edit_text)).setText("Copenhagen Tech");
        createButton.performClick();
        // A name that is already taken is refused by the server, so the check waits for the
        // message to change to communityNameTakenMessage.
        waitUntil("the refusal", () -> error.getVisibility() == View.VISIBLE
                && error.getText().toString().equals(App.appData.getTranslations().communityNameTakenMessage));
        // The dialog stays open after the refusal.
        assertTrue(create.isShowing());
    }

    /** The tour shows on the main screen's first start, no swipe community chosen yet. */
    @Test
    public void appTourJoinsAndLeavesCommunities() {
        // User 4 with no swiped community (-1) and 0 earlier starts, so the tour dialog shows at
        // once.
        final MainFragmentActivity main = startSignedIn(4, -1, 0);
        final Dialog tour = ShadowDialog.getLatestDialog();
        final View next = tour.findViewById(R.id.fragment_apptour_start_btn);
        // Three clicks move the tour on to its communities page.
        for (int page = 0; page < 3; page++) {
            next.performClick();
        }
        ((EditText) tour.findViewById(R.id.fragment_app_tour_item_communities_search_et)).setText("Design");
        final ListView list = tour.findViewById(R.id.fragment_app_tour_item_communities_list_lv);
        waitUntil("Design Guild in the tour", () -> row(list, "Design Guild") != null);
        row(list, "Design Guild").findViewById(R.id.list_item_community_toggle_tb).performClick();
        // Joining from the tour updates both the server and the app's joined list.
        waitUntil("the join", () -> backend.store().isMember(4, 3) && joined("Design Guild") != null);

        row(list, "Design Guild").findViewById(R.id.list_item_community_toggle_tb).performClick();
        // Toggling a joined community asks for confirmation; the right button confirms the leave.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
        waitUntil("the leave", () -> !backend.store().isMember(4, 3) && joined("Design Guild") == null);

        ((EditText) tour.findViewById(R.id.fragment_app_tour_item_communities_search_et)).setText("Found");
        waitUntil("Founders Circle in the tour", () -> row(list, "Founders Circle") != null);
        row(list, "Founders Circle").findViewById(R.id.list_item_community_toggle_tb).performClick();
        // A locked community chosen in the tour opens the same code screen on the main activity,
        // not inside the tour dialog.
        waitUntil("the code screen", () -> main.findViewById(R.id.gripenter_et) != null);
        ((EditText) main.findViewById(R.id.gripenter_et)).setText("FOUNDERS");
        main.findViewById(R.id.gripenter_btn).performClick();
        waitUntil("the join", () -> backend.store().isMember(4, 2) && main.findViewById(R.id.gripenter_et) == null);

        next.performClick();
        // One more click reaches the last page, where the button reads doneButton and the profile
        // preview shows user 4's full name.
        assertEquals(App.appData.getTranslations().doneButton, ((TextView) next).getText().toString());
        assertEquals("David Dahl", ((TextView) tour.findViewById(R.id.include_profile_view_fullname_tv)).getText().toString());
        next.performClick();
        // The done button closes the tour.
        assertTrue(!tour.isShowing());
    }

    private static Dialog createDialog(MainFragmentActivity main, String name) {
        main.findViewById(R.id.community_overlay_create_ibtn).performClick();
        // The newest dialog is taken to be the create dialog that the click just opened.
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.dialog_name_edit_text)).setText(name);
        return create;
    }

    /**
     * A signed-in start: the user's stored token, the last swiped community (-1: none) and the main
     * screen's earlier starts (none: the app tour shows).
     */
    private MainFragmentActivity startSignedIn(int userId, int swipedCommunity, int starts) {
        // Clears every preference, then writes the two keys; null means no extra intent. For
        // example, (4, -1, 0) leaves no community chosen and no earlier start, so the tour shows.
        return startSignedIn(userId, null, App.getInstance().getPreferences().edit().clear()
                .putInt("lastSwipedCommunityId", swipedCommunity).putInt("NUMBER_OF_USES", starts));
    }

    private MainFragmentActivity openCommunities() {
        return openCommunities(1);
    }

    private MainFragmentActivity openCommunities(int userId) {
        // One earlier start, so the tour does not show and the overlay can be opened.
        MainFragmentActivity main = startSignedIn(userId, -1, 1);
        openOverlay(main);
        return main;
    }

    /** On the swipe screen, the communities button the screen shows: with cards or without. */
    private static void openOverlay(final MainFragmentActivity main) {
        // The filter button's presence marks the swipe screen as built.
        waitUntil("the swipe screen", () -> main.findViewById(R.id.swipe_filter_btn) != null);
        final View withCards = main.findViewById(R.id.swipe_filter_btn);
        final View without = main.findViewById(R.id.fragment_menu_swipe_no_more_overlay_communities_btn);
        waitUntil("a communities button", () -> withCards.isShown() || without.isShown());
        (withCards.isShown() ? withCards : without).performClick();
        waitUntil("the communities overlay", () -> main.findViewById(R.id.community_overlay_vs) != null);
    }

    private ListView joinedList(MainFragmentActivity main) {
        return joinedList(main, "Copenhagen Tech");
    }

    /** The Joined tab, once its list shows the given community. */
    private ListView joinedList(MainFragmentActivity main, final String name) {
        final View tab = main.findViewById(R.id.community_overlay_joined_btn);
        final ListView joined = main.findViewById(R.id.community_overlay_joined_lv);
        // The Joined tab becomes visible only after loading, and its list is returned only once it
        // shows the named row.
        waitUntil("the Joined tab", () -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();
        waitUntil("the joined list", () -> row(joined, name) != null);
        return joined;
    }

    /** From the communities overlay, the profile of a joined community. */
    private void openProfile(final MainFragmentActivity main, String name) {
        // A visible community_image_layout_ll marks an open profile, so this waits until none is
        // open.
        waitUntil("the overlay", () -> main.findViewById(R.id.community_image_layout_ll) == null);
        row(joinedList(main, name), name).performClick();
        waitUntil("the profile", () -> main.findViewById(R.id.community_image_layout_ll) != null);
    }

    /** The community settings sheet, opened from the profile's picture. */
    private static Dialog settings(MainFragmentActivity main) {
        // Clicking the profile picture opens the settings sheet, taken as the newest dialog.
        main.findViewById(R.id.community_image_layout_ll).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static Community joined(String name) {
        // Exact name match over App.appData's joined communities; null if none matches.
        for (Object c : App.appData.getJoinedCommunities()) {
            if (name.equals(((Community) c).getName())) {
                return (Community) c;
            }
        }
        return null;
    }

    /** The list row showing the given name, or null. */
    private static View row(ViewGroup list, String name) {
        // Only child views currently laid out are searched, so a row scrolled out of view is not
        // found. Children without list_item_event_name_tv are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.list_item_event_name_tv);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
