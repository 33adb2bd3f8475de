/*
 * Four things are checked. The app's start registers the inspector plugin under its service name.
 * The plugin's static helper adds the network inspector's interceptor to an OkHttp builder. Both a
 * client built that way and a web-app request through OSHttp are logged under the "Pandora" tag as
 * exactly two lines, one for the request and one for the response. A start with a seeded
 * shown-count posts the instructions notification once. The asynchronous parts, the OSHttp answer
 * and the notification, are awaited by polling with 10-second deadlines.
 */
package com.ixtazo.plugins.osinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.zallevan.mobileapp.ixtazo.TestApp;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OSInspectorPluginTest {

    @Test
    public void clientOfThePluginIsSeenByTheNetworkInspector() throws Exception {
        assertTrue(TestApp.start().plugin(OSInspectorPlugin.CORDOVA_SERVICE_NAME) instanceof OSInspectorPlugin);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OSInspectorPlugin.addInterceptorToHttpClient(builder);
        // `contains` compares with equals against the interceptor of a fresh
        // OSNetworkInspectorImpl, so this holds only if every instance yields an equal
        // interceptor.
        assertTrue(builder.interceptors().contains(new OSNetworkInspectorImpl().getNetworkInterceptor()));

        // try-with-resources shuts the server down even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(201));
            HttpUrl url = server.url("/notes");
            try (Response response = builder.build().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(201, response.code());
            }
            assertEquals(1, server.getRequestCount());
            assertRecordedByTheInspector(url, 201);
        }
    }

    @Test
    public void requestOfTheWebAppThroughOSHttpIsSeenByTheNetworkInspector() throws Exception {
        TestApp app = TestApp.start();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            HttpUrl url = server.url("/items");
            // These arguments use OSHttp's sendRequest layout: id, URL, method, no headers,
            // timeout 0 and no body.
            JSONArray args = new JSONArray().put("r1").put(url.toString()).put("GET").put(JSONObject.NULL).put(0).put(JSONObject.NULL);
            TestApp.Callback callback = app.execute("OSHttp", "sendRequest", args);
            for (long deadline = System.currentTimeMillis() + 10000; callback.results.isEmpty() && System.currentTimeMillis() < deadline; ) {
                Thread.sleep(20);
            }
            assertEquals(PluginResult.Status.OK.ordinal(), callback.last().getStatus());
            // A queued response without a code is served as 200, and that is the code the log must
            // show.
            assertRecordedByTheInspector(url, 200);
        }
    }

    @Test
    public void instructionsNotificationIsPostedOnAStartUntilItsCountLimit() throws Exception {
        // The helper keeps its count in the activity's preferences: nine shown before this start
        Context context = RuntimeEnvironment.getApplication();
        // The file name and key mirror what activity.getPreferences(0) reads below, so the seeded
        // 9 is the starting count.
        context.getSharedPreferences("MainActivity", 0).edit()
                .putInt("com.ixtazo.plugins.osinspector.NotificationShownCount", 9).commit();

        TestApp app = TestApp.start();
        // After start and a full stop-start cycle the count reads 10, one above the seed, and only
        // one notification is expected.
        app.controller.pause().stop().start().resume();
        assertEquals(10, app.activity.getPreferences(0).getInt("com.ixtazo.plugins.osinspector.NotificationShownCount", 0));

        ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
        // It polls every 50 ms for up to 10 seconds, because the notification is posted
        // asynchronously.
        for (long deadline = System.currentTimeMillis() + 10000; notifications.size() == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // The expected small icon is the app's drawable named pd_bug, looked up by name in the
        // app's package.
        assertEquals(context.getResources().getIdentifier("pd_bug", "drawable", context.getPackageName()), notification.getSmallIcon().getResId());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Heads up!"));
    }

    /* The Pandora stand-in logs the request and its response. */
    private static void assertRecordedByTheInspector(HttpUrl url, int code) {
        // Only messages logged under the "Pandora" tag are collected, in logging order.
        List<String> records = ShadowLog.getLogsForTag("Pandora").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        assertEquals(2, records.size());
        assertEquals("--> GET " + url, records.get(0));
        // The response line is matched only up to the opening parenthesis that follows the URL.
        assertTrue(records.get(1), records.get(1).startsWith("<-- " + code + " GET " + url + " ("));
    }
}
