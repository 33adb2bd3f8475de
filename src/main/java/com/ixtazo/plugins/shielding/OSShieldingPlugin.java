package com.ixtazo.plugins.shielding;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.plugin.LogEvent;
import shielding.LogEventJson;
import app.plugin.ShieldingEventListener;
import shielding.ShieldingInitCallback;
import shielding.ShieldingManager;
import shielding.SyncLocks;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OSShielding plugin implementation for Android.
 */
public class OSShieldingPlugin extends CordovaPlugin {

    public static final String CORDOVA_SERVICE_NAME = "OSShielding";

    // JS to Native Actions

    private static final String ACTION_CREATE_CHANNEL = "createChannel";

    private List<CallbackContext> channels;

    @Override
    public void pluginInitialize() {
        super.pluginInitialize();

        channels = new ArrayList<>();
        ShieldingInitCallback callback = new ShieldingInitCallback();
        ShieldingManager.getInstance().init(cordova.getActivity(), callback);
        ShieldingManager.getInstance().addEventListener(new ShieldingEventListener(this));
    }

    @Override
    public void onReset() {
        super.onReset();
        channels = new ArrayList<>();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if (ACTION_CREATE_CHANNEL.equals(action)) {
            createChannel(callbackContext);

            return true;
        }
        return false;
    }

    /**
     * Creates an event channel between JS and native.
     *
     * @param context     CordovaContext where to send back the JS events.
     */
    private void createChannel(CallbackContext context) {
        synchronized(SyncLocks.getLock()) {
            channels.add(context);
            sendControlResult(context);
        }
    }

    public final void handleSecurityEvent(LogEvent event) {
        synchronized(SyncLocks.getLock()) {
            for (CallbackContext context : channels) {
                sendEventResult(context, event);
            }
        }
    }

    /**
     * To ensure a persistent communication channel between JS and native and prevent it from being
     * released, the plugin guarantees that the callback context will be kept after every message
     * exchanging, through the proper management of the PluginResult object.
     *
     * @param context   Callback context to keep alive for later communication.
     */
    private void sendControlResult(CallbackContext context) {
        PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
        result.setKeepCallback(true);
        context.sendPluginResult(result);
    }

    /**
     * To ensure a persistent communication channel between JS and native and prevent it from being
     * released, the plugin guarantees that the callback context will be kept after every message
     * exchanging, through the proper management of the PluginResult object.
     *
     * @param context   Callback context to keep alive for later communication.
     * @param event     Security event log to send.
     */
    private void sendEventResult(CallbackContext context, LogEvent event) {
        try {
            JSONObject data = LogEventJson.toJson(event);
            PluginResult result = new PluginResult(PluginResult.Status.OK, data);
            result.setKeepCallback(true);
            context.sendPluginResult(result);
        } catch (JSONException e) {
            // The event is dropped with a warning and the channel stays open
            Log.w(OSShieldingPlugin.CORDOVA_SERVICE_NAME, "Error processing event");
        }
    }
}
