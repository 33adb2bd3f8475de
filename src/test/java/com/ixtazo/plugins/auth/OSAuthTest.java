/*
 * Each test drives the plugin through TestApp.execute, whose Callback collects every PluginResult
 * sent for that call. startFlow launches the browser from another thread, so the helper polls the
 * shadow activity for the started intent. Returning from the browser is simulated with the
 * activity controller: pause, new intents, then resume. Only an intent carrying the redirect URI
 * answers, and a resume without it answers an error only while a flow waits.
 */
package com.ixtazo.plugins.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zallevan.mobileapp.ixtazo.TestApp;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* OSAuth's startFlow from the app's start: the browser opens, the redirect or a return without it answers. */
@RunWith(RobolectricTestRunner.class)
public class OSAuthTest {

    private static final String LOGIN_URL = "https://login.example.test/authorize?client_id=app";
    private static final String REDIRECT_URI = "ixtazo://auth/callback";

    private TestApp app;
    private Intent browser;

    @Before
    public void startApp() throws Exception {
        app = TestApp.start();
    }

    /* Runs startFlow and waits for the browser intent that the flow task launches on Cordova's thread pool. */
    private TestApp.Callback startFlow() throws Exception {
        TestApp.Callback callback = app.execute("OSAuth", "startFlow", new JSONArray().put(LOGIN_URL).put(REDIRECT_URI));
        // It polls every 10 ms for up to 5 seconds before giving up.
        long deadline = System.currentTimeMillis() + 5000;
        while ((browser = shadowOf(app.activity).getNextStartedActivity()) == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertNotNull("no browser intent", browser);
        return callback;
    }

    @Test
    public void startFlowOpensTheLoginUrlInTheBrowser() throws Exception {
        TestApp.Callback callback = startFlow();

        assertTrue(callback.handled);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(LOGIN_URL), browser.getData());
        // The flow stays open; nothing is answered until the app returns from the browser.
        assertTrue(callback.results.isEmpty());
    }

    @Test
    public void theRedirectIntentAnswersOkWithTheRedirectUrlOnce() throws Exception {
        TestApp.Callback callback = startFlow();
        String redirect = REDIRECT_URI + "?code=abc123&state=xyz";

        app.controller.pause();
        // A view intent with an unrelated URI does not end the flow.
        app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("other://link")));
        assertTrue(callback.results.isEmpty());
        app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
        app.controller.resume();

        // The redirect, query string included, is answered exactly once with OK, and the resume
        // after it adds nothing.
        assertEquals(1, callback.results.size());
        assertEquals(PluginResult.Status.OK.ordinal(), callback.last().getStatus());
        assertEquals(redirect, callback.last().getStrMessage());
    }

    @Test
    public void resumingWithoutTheRedirectAnswersErrorOnlyWhileAFlowIsPending() throws Exception {
        // The plugin is obtained before any flow exists, so the resume and the redirect below
        // happen with nothing pending. The later callback receives only its own answers.
        app.plugin("OSAuth");
        app.controller.pause().resume();
        app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT_URI)));
        TestApp.Callback callback = startFlow();

        // Two return cycles produce one ERROR answer, because the first resume ends the pending
        // flow.
        app.controller.pause().resume();
        app.controller.pause().resume();

        assertEquals(1, callback.results.size());
        assertEquals(PluginResult.Status.ERROR.ordinal(), callback.last().getStatus());
    }

    @Test
    public void missingOrEmptyArgumentsAnswerMissingParameters() throws Exception {
        // The cases are: no array, no elements, no redirect URI, an empty login URL, an empty
        // redirect URI, and an extra third element.
        JSONArray[] cases = {
                null,
                new JSONArray(),
                new JSONArray().put(LOGIN_URL),
                new JSONArray().put("").put(REDIRECT_URI),
                new JSONArray().put(LOGIN_URL).put(""),
                new JSONArray().put(LOGIN_URL).put(REDIRECT_URI).put("extra"),
        };
        for (JSONArray args : cases) {
            TestApp.Callback callback = app.execute("OSAuth", "startFlow", args);
            assertEquals(String.valueOf(args), PluginResult.Status.ERROR.ordinal(), callback.last().getStatus());
            assertEquals(OSAuth.OS_AUTH_ERROR_MISSING_PLUGIN_PARAMETER, callback.last().getStrMessage());
        }
        // None of the rejected calls opened a browser.
        assertTrue(shadowOf(app.activity).getNextStartedActivity() == null);
    }
}
