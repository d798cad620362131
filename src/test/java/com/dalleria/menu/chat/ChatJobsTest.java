/*
 * Drives chat, push and deep-link flows end to end under Robolectric, starting each test from a
 * signed-in seed user through AppTestBase's startSignedIn and working the real screens by clicking
 * views. Other users' actions are sent straight to the backend over HTTP through call and
 * messageAlice, so the app learns of them only by polling or by pushes. Notification taps are
 * replayed through tap, which starts DeeplinkingHandlerActivity and then the MainFragmentActivity
 * it asks for. coldStartFrom first resets per-process state. Results are checked both on screen
 * and in backend.store(), with waitUntil covering the app's asynchronous requests.
 */
package com.dalleria.menu.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.DeeplinkingHandlerActivity;
import com.dalleria.MainActivity;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.login.GripcodeLoginFragment;
import com.dalleria.menu.communities.CommunityGripIntroDialog;
import com.dalleria.menu.profile.detailed.DetailedProfileFragment;
import com.dalleria.util.model.Handshake;
import com.dalleria.util.model.Session;
import com.onesignal.OneSignal;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Chats, notifications and deep links, from the start as signed-in Alice. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTestBase {

    /**
     * Runs after each test: the base class closes the main screen, then waitForRequests lets the
     * requests it started finish before the next test begins.
     */
    @After
    @Override
    public void closeMainScreen() {
        super.closeMainScreen();
        waitForRequests();
    }

    /** A call to the backend stand-in as another user would make it; answers the body. */
    private static String call(String path, String header, String value, String form) throws Exception {
        // A new connection per call, authenticated by the one given header, so the request acts as
        // that header's user and not as the app's session.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty(header, value);
        // Without doOutput the connection would not accept the form body written below.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token. An empty body makes next() throw NoSuchElementException, and an error
            // status makes getInputStream throw an IOException.
            return s.useDelimiter("\\A").next();
        }
    }

    private static void messageAlice(String token, String text) throws Exception {
        // The receiver is always user id 1, the signed-in user. The text is URL-encoded so that
        // spaces and punctuation survive in the form body.
        call("/chat/add", "X-Authorization", token, "reciever_user_id=1&message=" + URLEncoder.encode(text, "UTF-8"));
    }

    /**
     * Index of the first adapter row whose user name starts with firstName, or -1. The match is by
     * prefix, so when several names share it the first row wins. Each item is cast to Handshake.
     */
    private static int positionOf(ListView list, String firstName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((Handshake) list.getAdapter().getItem(i)).getUser().getName().startsWith(firstName))
                return i;
        return -1;
    }

    /** The notification's intent as the system starts it: the handler, then the main screen it opens. */
    private MainFragmentActivity tap(Intent notification) {
        // The handler acts on the intent during setup(); the activity it asks to start is then
        // read back from its shadow.
        DeeplinkingHandlerActivity handler = Robolectric.buildActivity(DeeplinkingHandlerActivity.class, notification).setup().get();
        // The old main screen is closed first, so that mainScreen, which the @After method tears
        // down, refers only to the screen built next.
        closeMainScreen();
        mainScreen = Robolectric.buildActivity(MainFragmentActivity.class, shadowOf(handler).getNextStartedActivity()).setup();
        return mainScreen.get();
    }

    private ChatFragment openChatWith(MainFragmentActivity main, String firstName) {
        // The chat list fills asynchronously, so the row is looked up only after the wait.
        main.findViewById(R.id.toolbar_chats_fl).performClick();
        final ListView list = (ListView) main.findViewById(R.id.fragment_chat_list_lv);
        waitUntil("the chat with " + firstName, () -> positionOf(list, firstName) >= 0);
        // The position is computed again because rows may have moved while the list was loading.
        int position = positionOf(list, firstName);
        // A null view is enough for performItemClick to call the list's item-click listener with
        // this position and id.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        // Waits for the fragment switch and for at least one message row, so callers can take the
        // conversation's starting count.
        waitUntil("the conversation", () -> main.getCurrentFragment() instanceof ChatFragment
                && ((ListView) main.findViewById(R.id.fragment_chat_lv)).getCount() > 0);
        return (ChatFragment) main.getCurrentFragment();
    }

    @Test
    public void listPageAndSearchChats() throws Exception {
        // Logs in 19 new users, each with a distinct Facebook token, and each sends user 1 a
        // message. The list then passes 20 rows only once a second page has loaded.
        for (int i = 0; i < 19; i++) {
            // The login answer is JSON whose data.access_token then authenticates that user's chat
            // post.
            String token = new JSONObject(call("/login", "X-Facebook-Token", "chat-partner-" + i, ""))
                    .getJSONObject("data").getString("access_token");
            messageAlice(token, "Hi");
        }
        MainFragmentActivity main = startSignedIn(1);
        final ListView list = (ListView) main.findViewById(R.id.fragment_chat_list_lv);
        waitUntil("a second page of chats", () -> list.getAdapter().getCount() > 20);
        openChatWith(main, "Frank");
        main.onBackPressed();

        // Reopening the chat list starts a reload. The searches are typed only after the refresh
        // indicator stops, so a late reload cannot overwrite a search result.
        main.findViewById(R.id.toolbar_chats_fl).performClick();
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.srl);
        waitUntil("the reload", () -> !refresh.isRefreshing());
        ((EditText) main.findViewById(R.id.chat_list_search_et)).setText("Eva");
        // Searching "Eva" narrows the list to that single chat, at position 0.
        waitUntil("the search result", () -> list.getAdapter().getCount() == 1);
        assertEquals(0, positionOf(list, "Eva"));
        ((EditText) main.findViewById(R.id.chat_list_search_et)).setText("Frank");
        // New text replaces the old result rather than adding to it: Frank's chat becomes row 0.
        waitUntil("the second search's result", () -> positionOf(list, "Frank") == 0);
        ((EditText) main.findViewById(R.id.chat_list_search_et)).setText("Zelda");
        // A name matching no chat empties the adapter and shows the empty view.
        waitUntil("no rows", () -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.chats_empty_view).getVisibility());
        ((EditText) main.findViewById(R.id.chat_list_search_et)).setText("");
        // Clearing the search restores every chat, including those on the second page.
        waitUntil("all chats again, both pages", () -> list.getAdapter().getCount() > 20);
    }

    @Test
    public void readAndSendMessagesAndPollForReplies() throws Exception {
        MainFragmentActivity main = startSignedIn(1);
        ChatFragment chat = openChatWith(main, "Eva");
        final ListView messages = (ListView) main.findViewById(R.id.fragment_chat_lv);
        // Backend message count between users 1 and 5 before the send, so the check below stays
        // relative to however long the seed conversation is.
        int before = backend.store().messageCount(1, 5);
        final int shown = messages.getCount();

        ((EditText) main.findViewById(R.id.fragment_chat_et)).setText("Coffee tomorrow?");
        main.findViewById(R.id.fragment_chat_send_btn).performClick();
        // Waits both for the backend to store the message and for pendingSends to reach 0, so the
        // list is not counted while a send is still in flight.
        waitUntil("the message sent", () -> backend.store().messageCount(1, 5) == before + 1 && chat.pendingSends == 0);
        assertEquals(shown + 1, messages.getCount());

        // The reply is posted with user 5's token straight to the backend. No push is sent, so it
        // can only reach the screen through the chat's polling.
        messageAlice(backend.store().tokenOf(5), "Ten works for me");
        waitUntil("the reply by polling", () -> messages.getCount() == shown + 2);
        assertTrue(screenTexts(main).contains("Ten works for me"));

        // After a poll the server fails, polling goes on.
        final AtomicInteger failedPolls = new AtomicInteger();
        // A second server on a free loopback port (port 0) answers every request with status 500
        // and no body (-1), and counts only requests to /chat/5/index.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/chat/5/index")) failedPolls.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The real base URL is kept and restored in finally, so a wait that times out cannot leave
        // the app pointed at the failing server.
        String baseUrl = App.getInstance().baseUrl;
        try {
            App.getInstance().baseUrl = "http://127.0.0.1:" + failing.getAddress().getPort();
            waitUntil("a failed poll", () -> failedPolls.get() > 0);
        } finally {
            App.getInstance().baseUrl = baseUrl;
            // stop(0) shuts the server down without waiting for open exchanges.
            failing.stop(0);
        }
        messageAlice(backend.store().tokenOf(5), "See you there");
        // A reply posted after the failed poll still shows as a third new row.
        waitUntil("the next reply by polling", () -> messages.getCount() == shown + 3);
    }

    @Test
    public void pushNotificationOpensTheChat() {
        startSignedIn(1);
        Context app = RuntimeEnvironment.getApplication();
        // A Parse push broadcast sent to this package, whose com.parse.Data JSON carries the chat
        // type and sender 5.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\":\"Eva: Hello\",\"extra\":{\"type\":\"chat\",\"from_user_id\":5}}"));
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 5, the same number as from_user_id.
        waitUntil("the notification", () -> shadowOf(notifications).getNotification(5) != null);

        // Unwraps the saved intent of the notification's PendingIntent and replays the tap through
        // tap.
        final MainFragmentActivity main = tap(shadowOf(shadowOf(notifications).getNotification(5).contentIntent).getSavedIntent());
        waitUntil("the chat with Eva", () -> main.getCurrentFragment() instanceof ChatFragment
                && ((ChatFragment) main.getCurrentFragment()).chatId == 5);

        // A push without its extra object is dropped; one without a type still shows, under the default id.
        for (String data : new String[] {"{\"alert\":\"Hello\"}", "{\"alert\":\"News\",\"extra\":{}}"}) {
            // Both payloads are sent in order, the one to be dropped first.
            app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("com.parse.Data", data));
        }
        // Only the post under id 1002 is awaited; the dropped push leaves nothing to wait for.
        waitUntil("the notification without a type", () -> shadowOf(notifications).getNotification(1002) != null);
    }

    @Test
    public void oneSignalNotificationSetsTheIndicators() throws Exception {
        MainFragmentActivity main = startSignedIn(1);
        // The indicators are asserted right after receive with no wait, so they must change during
        // the call itself.
        OneSignal.receive("Eva: Hello", new JSONObject("{\"type\":\"chat\",\"action_needed_meetings\":0}"), true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_unread_chats_indicator).getVisibility());
        // An action_needed_meetings of 0 keeps the meetings indicator hidden while the chat type
        // shows the chats indicator.
        assertEquals(View.GONE, main.findViewById(R.id.toolbar_unread_meetings_indicator).getVisibility());
    }

    /** Alice taps a OneSignal push while the app is not running; answers the main screen the launcher opens. */
    private MainFragmentActivity coldStartFrom(String payload) throws Exception {
        // Closes the running screen, then clears the state a new process would not have.
        closeMainScreen();
        // A new process: no MenuFragment's receivers are registered.
        Field processInstance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        processInstance.setAccessible(true);
        // Nulls LocalBroadcastManager's static instance field through reflection, so the next
        // getInstance creates a manager with no receivers.
        processInstance.set(null, null);
        // A new Session drops in-memory data. Only user 1's access token, written to preferences,
        // survives, as stored data would.
        App.appData = new Session();
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(1)).commit();
        // The push arrives before any activity exists, passing false where the running-app test
        // passes true.
        OneSignal.receive("Grip", new JSONObject(payload), false);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen is built from the intent the launcher started, and mainScreen is set so
        // the @After method closes it.
        mainScreen = Robolectric.buildActivity(MainFragmentActivity.class, nextStartedActivity("the main screen", launcher)).setup();
        return mainScreen.get();
    }

    @Test
    public void oneSignalNotificationOpenedBeforeTheStartOpensTheChatOrProfile() throws Exception {
        // Both a chat push and a match push that name user 5 must open the chat with user 5. Each
        // payload gets its own cold start.
        for (String payload : new String[]{"{\"type\":\"chat\",\"from_user_id\":5}", "{\"type\":\"match\",\"matcher_frontend_user_id\":5}"}) {
            final MainFragmentActivity main = coldStartFrom(payload);
            waitUntil("the chat with Eva", () -> main.getCurrentFragment() instanceof ChatFragment
                    && ((ChatFragment) main.getCurrentFragment()).chatId == 5);
        }
        // A meetings push asking accept_meeting opens the sender's profile, recognised by the
        // USER_ID argument 6, rather than a chat.
        final MainFragmentActivity main = coldStartFrom("{\"type\":\"meetings\",\"from_user_id\":6,\"request\":\"accept_meeting\"}");
        waitUntil("Frank's profile", () -> main.getCurrentFragment() instanceof DetailedProfileFragment
                && main.getCurrentFragment().getArguments().getLong("USER_ID") == 6);
    }

    @Test
    public void referralLinkOpensTheLoginCodeLogin() {
        // Signed out: a new session and cleared preferences leave no stored token.
        App.appData = new Session();
        App.getInstance().getPreferences().edit().clear().commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dalleria://open?login=gripcode"));
        final MainActivity start = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // The link's login=gripcode parameter must put GripcodeLoginFragment into MainActivity's
        // fragment holder.
        waitUntil("the login-code login", () -> start.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_fragment_holder_fl) instanceof GripcodeLoginFragment);
    }

    @Test
    public void communityInvitationJoinsTheCommunity() {
        // Starts user 1 with a link naming community 3 and leaves the preferences as they are.
        startSignedIn(1, new Intent(Intent.ACTION_VIEW, Uri.parse("dalleria://open?CommunityProfile=3")), App.getInstance().getPreferences().edit());
        waitUntil("the invitation", () -> ShadowDialog.getLatestDialog() instanceof CommunityGripIntroDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.gripexplain_btn).performClick();
        // The wait needs both the backend membership and the dialog to have closed.
        waitUntil("the join", () -> backend.store().isMember(1, 3) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        MainFragmentActivity main = startSignedIn(1);
        openChatWith(main, "Eva");
        int before = backend.store().messageCount(1, 5);
        View send = main.findViewById(R.id.fragment_chat_send_btn);
        // With empty input the send button is disabled. It is clicked anyway to show that no
        // message reaches the backend.
        assertFalse(send.isEnabled());
        send.performClick();
        waitUntil("a moment", () -> true);
        // The backend count for users 1 and 5 is unchanged.
        assertEquals(before, backend.store().messageCount(1, 5));
    }

    @Test
    public void aChatTheServerDoesNotKnowShowsAnErrorAndCloses() {
        startSignedIn(1);
        // A deep link built by hand, with type 1001 and BUNDLE_ID 999, an id the backend has no
        // chat for.
        final MainFragmentActivity main = tap(new Intent().putExtra("BUNDLE_DEEPLINK_TYPE", 1001).putExtra("BUNDLE_ID", 999L));
        waitUntil("the error (404)", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the error dialog with its right button must also close the chat screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_nalert_right_btn).performClick();
        waitUntil("the chat closed", () -> !(main.getCurrentFragment() instanceof ChatFragment));
    }
}
