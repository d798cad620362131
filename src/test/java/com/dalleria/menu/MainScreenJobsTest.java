/*
 * Signs a seeded user in through the launcher and works the main screen: the four-page tab shell,
 * the stack of member cards with its confirm dialogs, full profiles, scheduled meetings and match
 * dialogs. Each test opens the screen through startSignedIn, so the base class closes it
 * afterwards. It waits on the main looper for views or adapter counts to appear, and then checks
 * what reached the backend's store: answers, matches and messages. Small helpers find the card
 * stack, answer confirm dialogs, find a newly shown match dialog and send taps, each waiting
 * instead of assuming the screen has settled.
 */
package com.dalleria.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.menu.swipe.SwipeMatchDialogFragment;
import com.dalleria.util.model.UserProfile;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import dk.taltaren.resources.ViewIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, swiping member cards and matching, from the start as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends AppTestBase {

    /** Starts the app with the user's stored token, Copenhagen Tech chosen to swipe in. */
    private MainFragmentActivity start(int userId) {
        // The community id is put on the same editor that startSignedIn goes on to fill with the
        // token and commit, so both reach the preferences before the launcher starts.
        return startSignedIn(userId, null, App.getInstance().getPreferences().edit().putInt("lastSwipedCommunityId", 1));
    }

    private static SwipeFlingAdapterView cards(MainFragmentActivity main) {
        final SwipeFlingAdapterView cards = (SwipeFlingAdapterView) main.findViewById(R.id.fragment_menu_swipe_fling_sf);
        // Waits for an adapter holding at least one card, so the callers can read item 0.
        waitUntil("the member cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        return cards;
    }

    private static UserProfile top(SwipeFlingAdapterView cards) {
        // Item 0 of the adapter is the card on top of the stack.
        return (UserProfile) cards.getAdapter().getItem(0);
    }

    /** Answers the confirm dialog shown on the first swipe in a direction. */
    private static void confirm(final Dialog before, boolean yes) {
        // The dialog is compared by identity with the one shown before, null when none was; a
        // newly shown confirm dialog ends the wait.
        waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The right button answers yes and the left one no.
        dialog.findViewById(yes ? ViewIds.dialog_nalert_right_btn : ViewIds.dialog_nalert_left_btn).performClick();
    }

    /** The view of a newly shown match dialog. */
    private static View matchDialog(final MainFragmentActivity main, final View before) {
        // A one-element array carries the view out of the lambda, which can only capture
        // effectively final locals.
        final View[] view = new View[1];
        waitUntil("the match dialog", () -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(SwipeMatchDialogFragment.class.getName());
            view[0] = dialog == null ? null : dialog.getView();
            // Comparing with before lets a second match detect a new dialog view even though it is
            // looked up under the same tag.
            return view[0] != null && view[0] != before;
        });
        return view[0];
    }

    /** A touch without movement, which the card stack takes as a click. */
    private static void tap(View view) {
        // Down and up at the same point, 50 ms apart, with no move between them, so the stack sees
        // no drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void idle() {
        // Moves the main looper's clock on by a second, running anything posted with a delay up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void waitForAnswer(final int from, final long to, final Boolean answer) {
        // The long card id is narrowed to the int ids the store uses; the wait ends once the
        // recorded answer is the given one.
        waitUntil("answer " + answer + " about " + to, () -> answer == backend.store().answerOf(from, (int) to));
    }

    @Test
    public void tabShellOpensThePagesPostsAppOpenAndGoesBack() {
        MainFragmentActivity main = start(1);
        waitUntil("app open posted", () -> backend.store().lastOpen(1) > 0);
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager);
        // The shell has four pages; the meetings tab is page 2 and the profile tab page 3.
        assertEquals(4, pages.getAdapter().getCount());
        main.findViewById(R.id.toolbar_meetings_fl).performClick();
        assertEquals(2, pages.getCurrentItem());
        main.findViewById(R.id.toolbar_profile_fl).performClick();
        assertEquals(3, pages.getCurrentItem());
        main.onBackPressed();
        // Back from the profile page returns to page 1, not to the meetings page visited before
        // it.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(screenTexts(main), screenTexts(main).contains("HOME\nCHATS\nMEETINGS\nPROFILE"));
        main.onBackPressed();
        idle();
        // A second back on page 1 finishes the activity, and the idle lets the finish take effect.
        assertTrue(main.isFinishing());
    }

    @Test
    public void swipeEveryCardThenSwipeAgain() {
        MainFragmentActivity main = start(6);
        SwipeFlingAdapterView cards = cards(main);
        int count = cards.getAdapter().getCount();
        assertTrue(screenTexts(main).contains("Copenhagen Tech"));
        UserProfile first = top(cards);
        cards.getSelectedView().findViewById(R.id.card_interested_button).performClick();
        // The first swipe to the right asks for confirmation; null means no dialog was shown
        // before it.
        confirm(null, true);
        waitForAnswer(6, first.getId(), Boolean.TRUE);
        UserProfile second = top(cards);
        cards.getSelectedView().findViewById(R.id.card_skip_button).performClick();
        // The first swipe to the left asks again, so the previous dialog is passed in to tell the
        // new one from it.
        confirm(ShadowDialog.getLatestDialog(), true);
        waitForAnswer(6, second.getId(), Boolean.FALSE);
        long lastSwiped = second.getId();
        while (cards.getAdapter().getCount() > 0) {
            UserProfile next = top(cards);
            // Later swipes go through the top card's listener; no confirmation is answered for
            // them here, and each answer is awaited before the next card is read.
            cards.getTopCardListener().selectRight();
            waitForAnswer(6, next.getId(), Boolean.TRUE);
            lastSwiped = next.getId();
        }
        View again = main.findViewById(R.id.fragment_menu_swipe_again_overlay_communities_btn);
        waitUntil("swipe again", () -> again.isShown());
        again.performClick();
        // Swiping again reloads the community at least as full as at first.
        waitUntil("the cards again", () -> cards.getAdapter().getCount() >= count);
        // The first answer must be gone from the store after swiping again.
        assertEquals(null, backend.store().answerOf(6, (int) first.getId()));
        boolean lastShownAgain = false;
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            lastShownAgain |= ((UserProfile) cards.getAdapter().getItem(i)).getId() == lastSwiped;
        }
        // The last card swiped must be among the reloaded cards.
        assertTrue("the last card swiped comes back", lastShownAgain);
    }

    @Test
    public void fullProfileOfACardAndItsInterestedButton() {
        final MainFragmentActivity main = start(5);
        SwipeFlingAdapterView cards = cards(main);
        UserProfile member = top(cards);
        // A tap on the top card opens that member's full profile, whose swipe buttons show once it
        // is loaded.
        tap(cards.getSelectedView());
        waitUntil("the swipe buttons", () -> main.findViewById(R.id.swipe_buttons_fl) != null
                && main.findViewById(R.id.swipe_buttons_fl).getVisibility() == View.VISIBLE);
        TextView name = (TextView) main.getCurrentFragment().getView().findViewById(R.id.include_profile_view_fullname_tv);
        assertEquals(member.getName(), name.getText().toString());
        waitForRequests();
        // Waits for the profile's requests, then expects exactly one job title row.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.layout_card_job_titles_ll)).getChildCount());
        main.findViewById(R.id.swipe_accept_ibtn).performClick();
        waitForAnswer(5, member.getId(), Boolean.TRUE);
        // Accepting from the full profile goes back to the card menu.
        waitUntil("back on the cards", () -> main.getCurrentFragment() instanceof MenuFragment);
    }

    @Test
    public void removeAHandshakeFromAFullProfile() {
        final MainFragmentActivity main = start(1);
        main.findViewById(R.id.toolbar_meetings_fl).performClick();
        // Page 2's list of scheduled meetings; its first item is a meeting with user 6, as the
        // check on the match between 1 and 6 shows.
        final ListView scheduled = (ListView) main.findViewById(R.id.scheduled_meetings_list_lv);
        waitUntil("the scheduled meetings", () -> scheduled.getAdapter() != null && scheduled.getAdapter().getCount() > 0);
        // Clicks the first row as the list would, opening that member's full profile with its
        // remove-handshake button.
        scheduled.performItemClick(scheduled.getChildAt(0), 0, 0);
        waitUntil("the remove handshake button", () -> main.findViewById(R.id.layout_card_remove_handshake_btn) != null
                && main.findViewById(R.id.layout_card_remove_handshake_btn).getVisibility() == View.VISIBLE);
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.layout_card_remove_handshake_btn).performClick();
        confirm(before, true);
        // The match between users 1 and 6 must be gone from the store.
        waitUntil("the handshake removed", () -> !backend.store().isMatched(1, 6));
        waitUntil("back on the menu", () -> main.getCurrentFragment() instanceof MenuFragment);
    }

    @Test
    public void mutualYesShowsTheMatchThenFirstMessageOrKeepSwiping() {
        final MainFragmentActivity main = start(1);
        SwipeFlingAdapterView cards = cards(main);
        // User 1's first card is member 2, skipped with a confirmation.
        assertEquals(2, top(cards).getId());
        cards.getSelectedView().findViewById(R.id.card_skip_button).performClick();
        confirm(null, true);
        waitForAnswer(1, 2, Boolean.FALSE);
        // The next card's member has already said yes to user 1, so an interested answer makes a
        // match.
        assertTrue(top(cards).isDidAnswerYes());
        cards.getSelectedView().findViewById(R.id.card_interested_button).performClick();
        confirm(ShadowDialog.getLatestDialog(), true);
        View match = matchDialog(main, null);
        waitUntil("the match with Carla", () -> backend.store().isMatched(1, 3));
        final EditText message = (EditText) match.findViewById(R.id.dialog_match_suggested_tv);
        // The suggested first message is filled in after the dialog shows, so its text must not be
        // empty before sending.
        waitUntil("the suggested first message", () -> message.getText().length() > 0);
        match.findViewById(R.id.dialog_fragment_match_message_btn).performClick();
        // Sending posts exactly one message between users 1 and 3.
        waitUntil("the first message sent", () -> backend.store().messageCount(1, 3) == 1);

        // The next card is member 4; accepting from the full profile makes a second match.
        tap(cards.getSelectedView());
        waitUntil("David's full profile", () -> main.findViewById(R.id.swipe_buttons_fl) != null
                && main.findViewById(R.id.swipe_buttons_fl).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.swipe_accept_ibtn).performClick();
        match = matchDialog(main, match);
        waitUntil("the match with David", () -> backend.store().isMatched(1, 4));
        idle();
        // Only one match dialog fragment may exist, so the second match replaced the first rather
        // than stacking on it.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SwipeMatchDialogFragment).count());
        match.findViewById(R.id.dialog_fragment_match_cancel_btn).performClick();
        idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(SwipeMatchDialogFragment.class.getName()));
        assertTrue(main.getCurrentFragment() instanceof MenuFragment);
        // Cancelling sends no message to member 4 and leaves the card menu showing.
        assertEquals(0, backend.store().messageCount(1, 4));
    }

    @Test
    public void cancellingTheFirstSwipeKeepsTheCardAndPostsNoAnswer() {
        MainFragmentActivity main = start(2);
        SwipeFlingAdapterView cards = cards(main);
        UserProfile member = top(cards);
        cards.getSelectedView().findViewById(R.id.card_skip_button).performClick();
        // Answering no to the confirmation cancels the swipe.
        confirm(null, false);
        idle();
        // The same member stays on top, and the store holds no answer about them.
        assertEquals(member.getId(), top(cards).getId());
        assertEquals(null, backend.store().answerOf(2, (int) member.getId()));
    }
}
