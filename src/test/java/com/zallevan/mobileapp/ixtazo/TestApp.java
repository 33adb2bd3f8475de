/*
 * Starts MainActivity through Robolectric's full lifecycle and reads CordovaActivity's private
 * appView by reflection. This gives tests the web view and plugin manager that Cordova itself
 * built. execute calls a plugin action as the JavaScript bridge would. It passes a Callback that
 * records every PluginResult before forwarding it on the usual path.
 */
package com.zallevan.mobileapp.ixtazo;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/* Test helper: starts the app as Android does and reaches its plugins through Cordova. */
public final class TestApp {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final CordovaWebView webView;

    private TestApp() throws ReflectiveOperationException {
        // setup() drives the activity through create, start and resume, so the web view exists
        // before it is read below.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The field is declared on CordovaActivity, not on MainActivity, so getDeclaredField must
        // be called on that class.
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        webView = (CordovaWebView) appView.get(activity);
    }

    public static TestApp start() throws ReflectiveOperationException {
        return new TestApp();
    }

    public CordovaPlugin plugin(String service) {
        return webView.getPluginManager().getPlugin(service);
    }

    /* Runs an action of a plugin as the web app would; the results land in the returned callback. */
    public Callback execute(String service, String action, JSONArray args) throws Exception {
        Callback callback = new Callback(webView);
        // handled keeps the plugin's return value, which tells whether it accepted the action.
        callback.handled = plugin(service).execute(action, args, callback);
        return callback;
    }

    /* A CallbackContext that keeps each result that the plugin sends. */
    public static final class Callback extends CallbackContext {
        /**
         * A CopyOnWriteArrayList lets results be added from another thread while a test reads or
         * iterates the list.
         */
        public final List<PluginResult> results = new CopyOnWriteArrayList<>();
        public boolean handled;

        public Callback(CordovaWebView webView) {
            // Each callback gets an id built from the nanosecond clock.
            super("callback-" + System.nanoTime(), webView);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            // The result is recorded first and then sent through Cordova's normal path to the web
            // view.
            results.add(pluginResult);
            super.sendPluginResult(pluginResult);
        }

        public PluginResult last() {
            // Returns null when the plugin has sent nothing yet.
            return results.isEmpty() ? null : results.get(results.size() - 1);
        }
    }
}
