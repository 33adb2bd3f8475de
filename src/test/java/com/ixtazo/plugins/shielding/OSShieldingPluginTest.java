/*
 * Tests the OSShielding Cordova plugin in an app started fresh for each test. Each test opens
 * channels with createChannel, then hands one message straight to the listener held in
 * ShieldManager's static field. It then checks what each channel's recording callback received. A
 * channel's first result holds the callback open, and any later event arrives as a further result
 * on that same callback.
 */
package com.ixtazo.plugins.shielding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.plugin.BaseMessage;
import app.plugin.FlagSetting;
import app.plugin.PluginListener;
import app.plugin.ShieldManager;
import app.plugin.ShieldStatus;

import com.zallevan.mobileapp.ixtazo.TestApp;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/*
 * OSShielding from the app's start: the native shield core can't be had, so the tests deliver its
 * messages to the listener that ShieldManager registered with it, as the core would.
 */
@RunWith(RobolectricTestRunner.class)
public class OSShieldingPluginTest {
    private TestApp app;

    @Before
    public void startApp() throws Exception {
        // Each test starts its own app, so the channels it opens are its own.
        app = TestApp.start();
    }

    @Test
    public void createChannelKeepsTheCallbackOpen() throws Exception {
        TestApp.Callback channel = app.execute("OSShielding", "createChannel", new JSONArray());

        assertTrue(channel.handled);
        assertEquals(1, channel.results.size());
        // NO_RESULT with keepCallback set sends nothing to the page yet but keeps the callback id
        // alive, so later events can be sent on this channel.
        assertEquals(PluginResult.Status.NO_RESULT.ordinal(), channel.last().getStatus());
        assertTrue(channel.last().getKeepCallback());
    }

    @Test
    public void rootingStatusReachesEachChannelOnce() throws Exception {
        TestApp.Callback first = app.execute("OSShielding", "createChannel", new JSONArray());
        TestApp.Callback second = app.execute("OSShielding", "createChannel", new JSONArray());

        // The boolean is passed as ShieldStatus's constructor argument; the assertions below read
        // it back as rooted = true.
        deliver(message(ShieldStatus.class, true));

        for (TestApp.Callback channel : new TestApp.Callback[] {first, second}) {
            // Two results: the opening NO_RESULT plus one event, so each open channel got the
            // rooting event exactly once.
            assertEquals(2, channel.results.size());
            PluginResult event = channel.last();
            assertEquals(PluginResult.Status.OK.ordinal(), event.getStatus());
            assertTrue(event.getKeepCallback());
            JSONObject json = new JSONObject(event.getMessage());
            assertEquals("rooting", json.getString("name"));
            assertTrue(json.getBoolean("rooted"));
        }
    }

    @Test
    public void otherMessageTypesSendNothing() throws Exception {
        TestApp.Callback channel = app.execute("OSShielding", "createChannel", new JSONArray());

        deliver(message(FlagSetting.class, true));

        // Still only the opening NO_RESULT: a FlagSetting message is not forwarded to channels.
        assertEquals(1, channel.results.size());
    }

    /* The message classes have private constructors: the native core makes them. */
    private static BaseMessage message(Class<? extends BaseMessage> type, Object... values) throws Exception {
        // Takes the first declared constructor, so values must match its parameters in count and
        // type, or newInstance throws.
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (BaseMessage) constructor.newInstance(values);
    }

    private static void deliver(BaseMessage message) throws Exception {
        // The field is static and read with get(null), so this is the listener that ShieldManager
        // holds at the time of the call.
        Field registered = ShieldManager.class.getDeclaredField("listener");
        registered.setAccessible(true);
        ((PluginListener) registered.get(null)).onMessage(message);
    }
}
