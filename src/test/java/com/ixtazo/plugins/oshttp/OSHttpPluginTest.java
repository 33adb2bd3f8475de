/*
 * Each test starts a MockWebServer and the app, then calls the plugin's sendRequest or
 * abortRequest. send builds the six positional arguments: request id, URL, method, headers,
 * timeout and body, with JSONObject.NULL for absent values. payload waits for the one PluginResult
 * and parses its message as JSON. That JSON holds requestId plus either data (status and body) or
 * error (errorCode and errorMessage), and for failures also an aborted flag. The tests expect
 * error code 1 for invalid arguments, 2 for a timeout and 3 for an abort.
 */
package com.ixtazo.plugins.oshttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.zallevan.mobileapp.ixtazo.TestApp;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/* The OSHttp plugin from the app's start, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class OSHttpPluginTest {
    /**
     * The server is started before and shut down after every test, so queued responses never carry
     * over.
     */
    private final MockWebServer server = new MockWebServer();
    private TestApp app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = TestApp.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getAndPostReachTheServerAndComeBackAsSuccessPayloads() throws Exception {
        // Responses are served in order: the first goes to the GET and sets a cookie, the second
        // answers the POST with 201.
        server.enqueue(new MockResponse().setBody("hello").addHeader("Set-Cookie", "session=s1; Path=/"));
        server.enqueue(new MockResponse().setResponseCode(201).setBody("created"));
        // Relative URLs resolve against the page's URL
        app.webView.getPluginManager().postMessage("onPageStarted", server.url("/app/index.html").toString());

        // "items?page=2" resolves against /app/index.html, so the server sees /app/items?page=2. A
        // timeout of 0 is accepted.
        JSONObject get = payload(send("get-1", "items?page=2", "GET", null, 0, null), PluginResult.Status.OK);
        RecordedRequest getRequest = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", getRequest.getMethod());
        assertEquals("/app/items?page=2", getRequest.getPath());
        // The web view's user agent is the request's
        String userAgent = ((WebView) app.webView.getView()).getSettings().getUserAgentString();
        assertEquals(userAgent, getRequest.getHeader("User-Agent"));
        assertEquals("get-1", get.getString("requestId"));
        assertEquals(200, get.getJSONObject("data").getInt("status"));
        assertEquals("hello", get.getJSONObject("data").getString("body"));
        assertTrue(get.isNull("error"));

        JSONObject headers = new JSONObject().put("Content-Type", "application/json").put("X-Token", "t1");
        JSONObject body = new JSONObject().put("name", "n1");
        // The method is given in lower case and still goes out as POST, here with a 5000 ms
        // timeout.
        JSONObject post = payload(send("post-1", server.url("/items").toString(), "post", headers, 5000, body), PluginResult.Status.OK);
        RecordedRequest postRequest = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", postRequest.getMethod());
        assertEquals("t1", postRequest.getHeader("X-Token"));
        assertTrue(postRequest.getHeader("Content-Type").startsWith("application/json"));
        // The body object arrives exactly as its own toString().
        assertEquals(body.toString(), postRequest.getBody().readUtf8());
        // The cookie that the first response set comes back through the web view's cookie manager
        assertEquals("session=s1", postRequest.getHeader("Cookie"));
        assertEquals(201, post.getJSONObject("data").getInt("status"));
        assertEquals("created", post.getJSONObject("data").getString("body"));
    }

    @Test
    public void badArgumentsGiveTheValidationError() throws Exception {
        // A null URL fails validation, and the error payload still carries the request id.
        JSONObject missingUrl = payload(send("v-1", null, "GET", null, 0, null), PluginResult.Status.ERROR);
        assertEquals("v-1", missingUrl.getString("requestId"));
        assertEquals(1, missingUrl.getJSONObject("error").getInt("errorCode"));
        assertEquals("Missing/invalid value for parameter url", missingUrl.getJSONObject("error").getString("errorMessage"));

        // A negative timeout is invalid, while 0 was accepted in the first test.
        JSONObject negativeTimeout = payload(send("v-2", server.url("/").toString(), "GET", null, -1, null), PluginResult.Status.ERROR);
        assertEquals(1, negativeTimeout.getJSONObject("error").getInt("errorCode"));
        assertEquals("Missing/invalid value for parameter timeout", negativeTimeout.getJSONObject("error").getString("errorMessage"));

        // An abort whose id is only a space is rejected with the same validation code.
        JSONObject abortWithoutId = payload(app.execute("OSHttp", "abortRequest", new JSONArray().put(" ")), PluginResult.Status.ERROR);
        assertEquals(1, abortWithoutId.getJSONObject("error").getInt("errorCode"));
        // None of the rejected calls reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aRequestSlowerThanItsTimeoutGivesTheTimeoutError() throws Exception {
        // The server accepts the connection but never answers, so only the 300 ms timeout can end
        // the call.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        TestApp.Callback callback = send("t-1", server.url("/slow").toString(), "GET", null, 300, null);
        // Robolectric's clock, which OSCallState reads, stands still unless moved
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        // A timeout is reported as code 2 and is not flagged as aborted.
        JSONObject timeout = payload(callback, PluginResult.Status.ERROR);
        assertEquals(2, timeout.getJSONObject("error").getInt("errorCode"));
        assertFalse(timeout.getBoolean("aborted"));
    }

    @Test
    public void anAbortEndsThePendingRequestAsAborted() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        TestApp.Callback pending = send("a-1", server.url("/pending").toString(), "GET", null, 0, null);
        // Taking the request first makes sure it reached the server before it is aborted.
        server.takeRequest(5, TimeUnit.SECONDS);

        // The abort call gets its own OK answer, echoing the id it aborted.
        JSONObject abort = payload(app.execute("OSHttp", "abortRequest", new JSONArray().put("a-1")), PluginResult.Status.OK);
        assertEquals("a-1", abort.getString("requestId"));

        // The pending call then ends with an ERROR answer, aborted true and code 3.
        JSONObject aborted = payload(pending, PluginResult.Status.ERROR);
        assertEquals("a-1", aborted.getString("requestId"));
        assertTrue(aborted.getBoolean("aborted"));
        assertEquals(3, aborted.getJSONObject("error").getInt("errorCode"));
    }

    /**
     * The argument order must match the positions sendRequest reads, and absent values go in as
     * JSONObject.NULL, not as missing entries.
     */
    private TestApp.Callback send(String requestId, String url, String method, JSONObject headers, long timeout, JSONObject body) throws Exception {
        JSONArray args = new JSONArray().put(requestId).put(url != null ? url : JSONObject.NULL).put(method)
            .put(headers != null ? headers : JSONObject.NULL).put(timeout).put(body != null ? body : JSONObject.NULL);
        return app.execute("OSHttp", "sendRequest", args);
    }

    /* Waits for the one answer of a call and returns its payload. */
    private static JSONObject payload(TestApp.Callback callback, PluginResult.Status status) throws Exception {
        // handled means the plugin accepted the action name.
        assertTrue(callback.handled);
        long deadline = System.currentTimeMillis() + 10000;
        // It polls every 20 ms for up to 10 seconds, because answers arrive from the plugin's
        // worker thread.
        while (callback.results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Any second answer within the wait fails the check for exactly one.
        assertEquals(1, callback.results.size());
        PluginResult result = callback.last();
        assertEquals(status.ordinal(), result.getStatus());
        return new JSONObject(result.getMessage());
    }
}
