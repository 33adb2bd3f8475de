/*
 * Cordova entry point for the sendRequest and abortRequest actions. It validates their arguments,
 * passes them to an OSHttp instance, and turns each result into a PluginResult through a handler
 * that adds the aborted flag. pluginInitialize must run first: it builds that instance from the
 * web view's cookie manager and user agent, and offers other plugins a receiver for a network
 * interceptor. Page-start messages keep baseUrl current for validation, and both reset and destroy
 * call cleanup on the same instance.
 */
package com.ixtazo.plugins.oshttp;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.ixtazo.plugins.oshttp.enums.OSHttpNativeErrorCode;
import com.ixtazo.plugins.oshttp.helpers.OSResultHelper;
import com.ixtazo.plugins.oshttp.interfaces.Http;
import com.ixtazo.plugins.oshttp.interfaces.HttpCallback;
import com.ixtazo.plugins.oshttp.types.OSAbortRequestParameters;
import com.ixtazo.plugins.oshttp.types.OSSendRequestParameters;
import com.ixtazo.plugins.ossecurity.interfaces.NetworkInspector;

import java.util.function.Consumer;

import okhttp3.HttpUrl;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OSHttp plugin implementation for Android: native HTTP requests for the web app.
 */
public class OSHttpPlugin extends CordovaPlugin {

    /**
     * Also serves as the log tag in OSHttp.
     */
    public static final String CORDOVA_SERVICE_NAME = "OSHttp";

    // JS to Native Actions

    private static final String ACTION_SEND_REQUEST = "sendRequest";
    private static final String ACTION_ABORT_REQUEST = "abortRequest";

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * Added to every payload, success or error, just before it goes to the web app.
     */
    private static final String KEY_ABORTED = "aborted";

    /**
     * Set in pluginInitialize and used unguarded afterwards, so no action or lifecycle callback
     * may come before it.
     */
    private Http http;

    // URL of the current page, against which relative request URLs resolve
    private volatile HttpUrl baseUrl;

    @Override
    protected void pluginInitialize() {
        super.pluginInitialize();

        View view = webView.getView();
        // Only an android.webkit.WebView supplies a user agent; any other view leaves it null.
        String userAgent = view instanceof WebView ? ((WebView) view).getSettings().getUserAgentString() : null;
        http = new OSHttp(webView.getCookieManager(), userAgent);

        // The OSInspector plugin, when loaded (before this one, config.xml), hands its network inspector to this receiver
        Consumer<NetworkInspector> inspectorReceiver = inspector -> http.setNetworkInterceptor(inspector.getNetworkInterceptor());
        // postMessage offers the receiver to every plugin's onMessage under the NetworkInspector
        // class name. http is already set by then, so the lambda can use it.
        webView.getPluginManager().postMessage(NetworkInspector.class.getName(), inspectorReceiver);
    }

    @Override
    public Object onMessage(String id, Object data) {
        if ("onPageStarted".equals(id) && data instanceof String) {
            // HttpUrl.parse returns null for a URL that is not http or https, such as a file URL,
            // and that null clears baseUrl.
            baseUrl = HttpUrl.parse((String) data);
        }
        return super.onMessage(id, data);
    }

    @Override
    public void onReset() {
        super.onReset();
        // Cleanup runs on a page reset as well as on destroy.
        http.cleanup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        http.cleanup();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (ACTION_SEND_REQUEST.equals(action)) {
            sendRequest(args, callbackContext);

            return true;
        } else if (ACTION_ABORT_REQUEST.equals(action)) {
            abortRequest(args, callbackContext);

            return true;
        }
        // Returning false makes Cordova report an invalid action to the JS caller.
        return false;
    }

    /**
     * Sends a request.
     *
     * @param args      requestId, url, method, headers (object), timeout in ms, body (object)
     * @param context   CordovaContext where to send back the result payload.
     */
    private void sendRequest(JSONArray args, CallbackContext context) throws JSONException {
        String requestId = optString(args, 0);
        JSONObject headers = args.optJSONObject(3);
        JSONObject body = args.optJSONObject(5);
        // A missing timeout reads as 0. The body is validated as a string but handed to OSHttp as
        // the object.
        OSSendRequestParameters parameters = OSSendRequestParameters.processParameters(requestId, optString(args, 1), optString(args, 2), headers, args.optLong(4), body != null ? body.toString() : null, baseUrl);

        if (!parameters.isSuccess()) {
            sendValidationError(context, requestId, parameters.getErrorMessage());
            return;
        }

        // Content-Type is taken from the validated headers to type a POST body. OSHttp itself
        // parses the raw headers object again from its string form.
        String contentType = parameters.getHeaders().get(HEADER_CONTENT_TYPE);
        http.sendRequest(parameters.getRequestId(), parameters.getMethod().name(), headers != null ? headers.toString() : null, body, parameters.getTimeout(), contentType, parameters.getUrl(), completionHandler(context));
    }

    /**
     * Aborts a pending request; the request itself ends with an error payload flagged as aborted.
     *
     * @param args      requestId
     * @param context   CordovaContext where to send back the result payload.
     */
    private void abortRequest(JSONArray args, CallbackContext context) throws JSONException {
        String requestId = optString(args, 0);
        OSAbortRequestParameters parameters = OSAbortRequestParameters.processParameters(requestId);

        if (!parameters.isSuccess()) {
            sendValidationError(context, requestId, parameters.getErrorMessage());
            return;
        }

        http.abortRequest(parameters.getRequestId(), completionHandler(context));
    }

    private void sendValidationError(CallbackContext context, String requestId, String errorMessage) throws JSONException {
        JSONObject payload = OSResultHelper.generateErrorPayload(requestId, OSHttpNativeErrorCode.VALIDATION_ERROR, errorMessage);
        // Validation errors go through the same handler, so they also carry aborted set to false.
        completionHandler(context).onCompletion(false, payload, false);
    }

    private HttpCallback completionHandler(CallbackContext context) {
        // A new handler is made per Cordova call. It sends a PluginResult that is not kept, so the
        // JS callback fires once per result.
        return (success, data, abort) -> {
            try {
                // Mutates the payload in place before sending it.
                data.put(KEY_ABORTED, abort);
            } catch (JSONException e) {
                Log.w(CORDOVA_SERVICE_NAME, "Error processing result");
            }
            context.sendPluginResult(new PluginResult(success ? PluginResult.Status.OK : PluginResult.Status.ERROR, data));
        };
    }

    private static String optString(JSONArray args, int index) {
        // Without the isNull check, optString would turn a JSON null entry into the text "null"
        // instead of a real null.
        return args.isNull(index) ? null : args.optString(index);
    }
}
