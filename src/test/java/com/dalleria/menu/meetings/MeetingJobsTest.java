/*
 * Exercises the meetings tab end to end under Robolectric: each test starts the app signed in as a
 * seeded user, moves between the scheduled, pending and declined lists, acts on rows or on the
 * meeting request form, and checks both the screen and the meeting state the backend stores. The
 * helpers share one pattern: wait until a list shows the expected number of rows, then lay out its
 * item views so rows can be read and clicked by position. The tests accept, decline, cancel or add
 * meetings, so a before-each hook restarts the backend on the same port and every test sees the
 * seed data again. The form helpers depend on the form enabling date, then time, then location, in
 * that order.
 */
package com.dalleria.menu.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalleria.AppTestBase;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;

import backend.BackendServer;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Meetings, from the app's start as a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobsTest extends AppTestBase {

    /** A fresh backend (same address) per test: the tests change the seed meetings. */
    @Before
    public void freshBackend() {
        // The port is read before stopping because the app's base URL includes it; reusing it lets
        // the running app reach the new server unchanged.
        int port = backend.port();
        // Stopping first frees the port, so the new server can bind the same one.
        backend.stop();
        backend = BackendServer.start(port);
    }

    /** Starts the app with the user's stored token and opens the meetings tab on the main screen. */
    private MainFragmentActivity openMeetings(int userId) {
        MainFragmentActivity main = startSignedIn(userId);
        // The meetings tab is opened first, which puts its sub-list buttons on screen.
        main.findViewById(R.id.toolbar_meetings_fl).performClick();
        // Every test begins on the scheduled list and switches to pending or declined from there.
        main.findViewById(R.id.meetings_scheduled_btn).performClick();
        return main;
    }

    /**
     * Gets its result by waiting until the adapter holds exactly count rows and the list is
     * visible, then having Robolectric build the item views. Without populateItems, getChildAt
     * would find no rows. For example, list(main, id, 2) keeps waiting while only the one seed
     * meeting is listed.
     */
    private static ListView list(MainFragmentActivity main, int id, final int count) {
        final ListView list = (ListView) main.findViewById(id);
        // Both conditions are needed: the adapter can already hold the rows while the list is
        // still hidden behind its loading or empty view.
        waitUntil(count + " rows", () -> list.getAdapter().getCount() == count && list.getVisibility() == View.VISIBLE);
        shadowOf(list).populateItems();
        return list;
    }

    private static View row(ListView list, int position, int viewId) {
        // Works only after list has populated the items, so that child 0 is the first row.
        return list.getChildAt(position).findViewById(viewId);
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** Taps an option in the dialog that is showing (date, time or location). */
    private static void pick(int position) {
        // Reads the most recent dialog, so this must run right after the click that opens the
        // options dialog.
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.meeting_options_list_lv);
        // Builds the option rows so that performItemClick can click one by position.
        shadowOf(options).populateItems();
        shadowOf(options).performItemClick(position);
    }

    /** In the open meeting form: the first day, time and location the member has free. */
    private static void pickFirstSlot(MainFragmentActivity main) {
        final View loading = main.findViewById(R.id.fragment_create_meeting_loading_fl);
        // The date, time and location choices come from the member's slots, so nothing is picked
        // until the loading overlay is gone.
        waitUntil("the member's slots", () -> loading.getVisibility() == View.GONE);
        // Order matters: the time row stays disabled until a date is picked, and the location row
        // until a time is picked.
        main.findViewById(R.id.meeting_date_layout_ll).performClick();
        pick(0);
        main.findViewById(R.id.meeting_time_layout_ll).performClick();
        pick(0);
        main.findViewById(R.id.meeting_location_layout_ll).performClick();
        pick(0);
    }

    @Test
    public void viewScheduledPendingAndDeclinedMeetings() {
        // User 1 is the member the seed data gives one scheduled meeting and one incoming pending
        // request.
        MainFragmentActivity main = openMeetings(1);
        ListView scheduled = list(main, R.id.scheduled_meetings_list_lv, 1);
        assertEquals("Meeting with Frank Foss", text(row(scheduled, 0, R.id.meeting_header_tv)));
        // Row fields are read by view id inside child 0, the only row.
        assertEquals("Location: Cafe", text(row(scheduled, 0, R.id.meeting_location_tv)));

        // The pending and declined lists are separate views, each opened with its own button.
        main.findViewById(R.id.meetings_pending_btn).performClick();
        ListView pending = list(main, R.id.pending_meetings_list_lv, 1);
        assertEquals("Eva Eriksen wants to meet you", text(row(pending, 0, R.id.meeting_header_tv)));
        assertEquals("10:00 - 10:30", text(row(pending, 0, R.id.meeting_time_tv)));

        main.findViewById(R.id.meetings_declined_btn).performClick();
        // With no declined meetings, the empty-state layout shows instead of a list, so the test
        // waits for it rather than for rows.
        final View empty = main.findViewById(R.id.declined_meetings_empty_ll);
        waitUntil("no declined meetings", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void acceptAnIncomingRequest() {
        MainFragmentActivity main = openMeetings(1);
        main.findViewById(R.id.meetings_pending_btn).performClick();
        // On an incoming request, the positive button accepts it.
        row(list(main, R.id.pending_meetings_list_lv, 1), 0, R.id.meeting_positive_button).performClick();
        // Checks meeting 1's status in the backend store rather than on screen, so the test waits
        // for the request to reach the server.
        waitUntil("the meeting accepted", () -> "accepted".equals(backend.store().meetingStatus(1)));

        main.findViewById(R.id.meetings_scheduled_btn).performClick();
        // Two scheduled rows: the seed meeting plus the one just accepted.
        list(main, R.id.scheduled_meetings_list_lv, 2);
    }

    @Test
    public void declineAnIncomingRequestThenRemoveIt() {
        MainFragmentActivity main = openMeetings(1);
        main.findViewById(R.id.meetings_pending_btn).performClick();
        // On an incoming request, the negative button declines it; the backend then stores the
        // status "declined".
        row(list(main, R.id.pending_meetings_list_lv, 1), 0, R.id.meeting_negative_button).performClick();
        waitUntil("the meeting declined", () -> "declined".equals(backend.store().meetingStatus(1)));

        main.findViewById(R.id.meetings_declined_btn).performClick();
        View remove = row(list(main, R.id.declined_meetings_list_lv, 1), 0, R.id.meeting_negative_button);
        // In the declined list, the negative button is labelled Archive and removes the row.
        assertEquals("Archive", text(remove));
        remove.performClick();
        final View empty = main.findViewById(R.id.declined_meetings_empty_ll);
        // Success is the empty-state view showing again, since the list had only that one row.
        waitUntil("the declined list empty", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void rescheduleThenCancelOwnRequest() {
        // User 5 sent the pending request, so the row's buttons act on the user's own request:
        // positive opens a reschedule form and negative cancels.
        MainFragmentActivity main = openMeetings(5);
        main.findViewById(R.id.meetings_pending_btn).performClick();
        ListView pending = list(main, R.id.pending_meetings_list_lv, 1);
        assertEquals("Meeting requested with Alice Andersen", text(row(pending, 0, R.id.meeting_header_tv)));
        row(pending, 0, R.id.meeting_positive_button).performClick();

        // The form counts as open once its request button exists in the view hierarchy; it is gone
        // again after the form closes.
        waitUntil("the reschedule form", () -> main.findViewById(R.id.meeting_request_btn) != null);
        assertEquals("Alice Andersen", text(main.findViewById(R.id.meeting_user_name_tv)));
        // The picked slot replaces the request's old time.
        pickFirstSlot(main);
        main.findViewById(R.id.meeting_request_btn).performClick();
        waitUntil("the form closed", () -> main.findViewById(R.id.meeting_request_btn) == null);

        // Switching to scheduled and back shows the pending list again; the wait below retries
        // until its row shows the new time.
        main.findViewById(R.id.meetings_scheduled_btn).performClick();
        main.findViewById(R.id.meetings_pending_btn).performClick();
        // With the seed data, the first free slot reads 09:00 - 09:30.
        waitUntil("the new time", () -> "09:00 - 09:30".equals(text(row(list(main, R.id.pending_meetings_list_lv, 1), 0, R.id.meeting_time_tv))));
        row(list(main, R.id.pending_meetings_list_lv, 1), 0, R.id.meeting_negative_button).performClick();
        // Cancelling the user's own request is stored as "declined", the same status a refusal
        // gets.
        waitUntil("the meeting cancelled", () -> "declined".equals(backend.store().meetingStatus(1)));
    }

    /** From the scheduled meeting with Frank: his full profile, then its request-meeting button. */
    private static void openRequestFormForFrank(final MainFragmentActivity main) {
        // Tapping the scheduled meeting's row opens the other member's profile card.
        shadowOf(list(main, R.id.scheduled_meetings_list_lv, 1)).performItemClick(0);
        // Both checks are needed: the request button can exist before it becomes visible.
        waitUntil("Frank's profile", () -> main.findViewById(R.id.layout_card_request_meeting_btn) != null
                && main.findViewById(R.id.layout_card_request_meeting_btn).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.layout_card_request_meeting_btn).performClick();
        waitUntil("the meeting form", () -> main.findViewById(R.id.meeting_request_btn) != null);
        // Confirms the form opened for the member from that meeting.
        assertEquals("Frank Foss", text(main.findViewById(R.id.meeting_user_name_tv)));
    }

    @Test
    public void requestAMeetingWithAMember() {
        final MainFragmentActivity main = openMeetings(1);
        openRequestFormForFrank(main);
        pickFirstSlot(main);
        // The first location the member offers is the one the seed data names Cafe.
        assertEquals("Cafe", text(main.findViewById(R.id.meeting_location_value_tv)));
        ((EditText) main.findViewById(R.id.meeting_comment_value_et)).setText("Lunch?");
        main.findViewById(R.id.meeting_request_btn).performClick();

        waitUntil("the form closed", () -> main.findViewById(R.id.meeting_request_btn) == null);
        // Three meetings: the two in the seed data plus the new request, which gets id 3.
        assertEquals(3, backend.store().meetingCount());
        assertEquals("pending", backend.store().meetingStatus(3));
        main.findViewById(R.id.meetings_pending_btn).performClick();
        // The new request is listed first among the two pending rows.
        assertEquals("Meeting requested with Frank Foss", text(row(list(main, R.id.pending_meetings_list_lv, 2), 0, R.id.meeting_header_tv)));
    }

    @Test
    public void theRequestWaitsForADayTimeAndLocation() {
        MainFragmentActivity main = openMeetings(1);
        openRequestFormForFrank(main);
        final View loading = main.findViewById(R.id.fragment_create_meeting_loading_fl);
        waitUntil("the member's slots", () -> loading.getVisibility() == View.GONE);
        // Before anything is picked, both the request button and the time row are disabled.
        assertFalse(main.findViewById(R.id.meeting_request_btn).isEnabled());
        assertFalse(main.findViewById(R.id.meeting_time_layout_ll).isEnabled());
        main.findViewById(R.id.meeting_date_layout_ll).performClick();
        pick(0);
        // Picking a date enables only the next step; location and request stay disabled until a
        // time is picked.
        assertTrue(main.findViewById(R.id.meeting_time_layout_ll).isEnabled());
        assertFalse(main.findViewById(R.id.meeting_location_layout_ll).isEnabled());
        assertFalse(main.findViewById(R.id.meeting_request_btn).isEnabled());
    }

    @Test
    public void aSlotTakenInTheMeantimeIsRefused() throws Exception {
        MainFragmentActivity main = openMeetings(1);
        openRequestFormForFrank(main);
        pickFirstSlot(main);
        // Another signed-in user (id 2) books through the API directly, while this user's form
        // still shows the slot as free.
        HttpURLConnection bob = (HttpURLConnection) new URL(backend.url() + "/meeting/add?requestee_id=6&slot_id=10100&location_id=1").openConnection();
        bob.setRequestMethod("POST");
        // The backend identifies the caller by the token in the X-Authorization header.
        bob.setRequestProperty("X-Authorization", backend.store().tokenOf(2));
        // 200 confirms that the competing booking was stored before the app sends its own.
        assertEquals(200, bob.getResponseCode());

        main.findViewById(R.id.meeting_request_btn).performClick();
        final View loading = main.findViewById(R.id.fragment_create_meeting_loading_fl);
        waitUntil("the answer", () -> loading.getVisibility() == View.GONE);
        // Still three meetings: the two in the seed data plus the competing one; the app's request
        // added none.
        assertEquals(3, backend.store().meetingCount());
        // The form stays open after the refusal, so the user can choose again.
        assertNotNull(main.findViewById(R.id.meeting_request_btn));
    }
}
