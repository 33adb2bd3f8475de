/*
 * Cordova plugin that starts an authentication flow from JavaScript and reports its outcome back.
 * The "startFlow" action checks for a URL and a redirect URI, keeps the caller's callback, and
 * runs an AuthFlowTask on Cordova's thread pool. The controller, created at initialization with
 * this plugin as its listener, also receives new intents and resume events. When the controller
 * calls onAuthFinished, the result is sent through the kept callback.
 */
package com.ixtazo.plugins.auth;

import android.content.Intent;

import authcore.AuthFlowTask;
import authcore.AuthController;
import app.plugin.AuthListener;
import authcore.AuthResult;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class OSAuth extends CordovaPlugin implements AuthListener {

    public static final String OS_AUTH_ERROR_MISSING_PLUGIN_PARAMETER = "ERROR_MISSING_PLUGIN_PARAMETERS";

    /**
     * Replaced by each valid startFlow call, so a second call made before the first finishes takes
     * over the pending result.
     */
    private CallbackContext mCallbackContext;
    public AuthController mAuthController;

    @Override
    public void pluginInitialize() {
        super.pluginInitialize();

        mAuthController = new AuthController();
        mAuthController.setListener(this);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        boolean validAction = true;
        // Any other action returns false, which Cordova reports as an unrecognized action.
        if (action.equals("startFlow")) {

            //checking parameters
            if ((args == null) || args.length() != 2 || (args.optString(0).isEmpty()) || (args.optString(1).isEmpty())) {
                // A one-element array or an empty second string lands here, and no flow is
                // started.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, OS_AUTH_ERROR_MISSING_PLUGIN_PARAMETER));

            } else {
                mCallbackContext = callbackContext;
                String url = args.optString(0);
                String redirectUri = args.optString(1);

                // The result arrives later, on another call, through onAuthFinished.
                cordova.getThreadPool().execute(new AuthFlowTask(this, url, redirectUri));
            }

        } else {
            validAction = false;
        }

        return validAction;

    }

    @Override
    public void onAuthFinished(AuthResult result) {

        PluginResult pluginResult = null;
        // Only ERROR becomes a failure; every other status is sent as OK with the result's
        // message.
        if (result.getStatus() == AuthResultStatus.ERROR) {
            pluginResult = new PluginResult(PluginResult.Status.ERROR, result.getMessage());
        } else {
            pluginResult = new PluginResult(PluginResult.Status.OK, result.getMessage());
        };

        mCallbackContext.sendPluginResult(pluginResult);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Each new intent delivered to the activity is handed straight to the controller.
        mAuthController.handleIntent(intent);
    }

    @Override
    public void onResume(boolean multitasking) {
        // Called on every resume, whether or not a flow is pending.
        mAuthController.resume();
    }
}
