/*
 * Each test runs CurrentUserRequest once with a listener that appends a label for every callback,
 * waits for "finish", and compares the whole list. This checks both the order of the callbacks and
 * that no extra ones occur. The outcome is varied by refusing the token, by pointing the base URL
 * at a port where nothing listens, or by pointing it at a local server that answers with text that
 * is not JSON.
 */
package dk.taltaren.tasks;

import static org.junit.Assert.assertEquals;

import com.dalleria.App;
import com.dalleria.AppTestBase;
import com.dalleria.util.model.Session;
import com.dalleria.util.request.user.CurrentUserRequest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How a request task routes the HTTP client's outcome to its listener (success, 401/403,
 * 997 no connection, 998 unreadable answer), through the app's own skills request.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskRulesTest extends AppTestBase {

    /** The listener calls in order, e.g. "success", "unauthorized 401", "finish". */
    private final List<String> calls = new ArrayList<String>();

    /**
     * Runs before each test and gives the request a fresh session and user 1's token, so the
     * default outcome is a signed-in answer.
     */
    @Before
    public void signIn() {
        App.appData = new Session();
        App.getInstance().getPreferences().edit().putString("ACCESS_TOKEN", backend.store().tokenOf(1)).commit();
    }

    /**
     * The callbacks may arrive after execute returns, so the method waits for "finish", which the
     * expected lists always end with. JUnit creates a new instance for each test, so calls starts
     * empty every time.
     */
    private List<String> run() {
        new CurrentUserRequest(new RequestListener<Object>() {
            public void success(Object result) { calls.add("success"); }
            public void noConnection(int code) { calls.add("noConnection " + code); }
            public void error(int code) { calls.add("error " + code); }
            public void unauthorized(int code) { calls.add("unauthorized " + code); }
            public void finish() { calls.add("finish"); }
        }).execute();
        waitUntil("the listener", () -> calls.contains("finish"));
        return calls;
    }

    @Test
    public void anAnswerIsDeliveredAsSuccess() {
        assertEquals(List.of("success", "finish"), run());
    }

    @Test
    public void aRefusedTokenIsDeliveredAsUnauthorized() {
        backend.store().refuseToken(1, 403);
        assertEquals(List.of("unauthorized 403", "finish"), run());
    }

    @Test
    public void noServerIsDeliveredAsNoConnection() throws Exception {
        // The free loopback port is closed again before the request, so the connection is refused
        // and the listener receives noConnection(997).
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            App.getInstance().baseUrl = "http://127.0.0.1:" + free.getLocalPort();
        }
        assertEquals(List.of("noConnection 997", "finish"), run());
    }

    @Test
    public void anUnreadableAnswerIsDeliveredAsError998() throws Exception {
        // Port 0 picks a free loopback port. The handler answers 200 with a body of the given
        // length that cannot be parsed, which the listener receives as error(998).
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not json".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            App.getInstance().baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals(List.of("error 998", "finish"), run());
        } finally {
            // Stopping the server in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}
