/*
 * Adapts the Http interface to one OkHttp requester engine, built with the web view's cookie
 * handler and user agent and shared by every request, pinner, interceptor and cleanup call.
 * sendRequest turns a method name, a JSON header string and a JSON body into OkHttp headers and a
 * request body, then hands them to the engine with a callback. That callback maps the engine's
 * failure or response to an OSResultHelper error or success payload for the HttpCallback. The
 * third argument of onCompletion tells the caller whether the call was aborted.
 */
package com.ixtazo.plugins.oshttp;

import android.util.Log;

import com.ixtazo.plugins.oshttp.engines.requester.OSCallState;
import com.ixtazo.plugins.oshttp.engines.requester.OSRequesterEngine;
import com.ixtazo.plugins.oshttp.enums.OSHttpMethod;
import com.ixtazo.plugins.oshttp.enums.OSHttpNativeErrorCode;
import com.ixtazo.plugins.oshttp.helpers.OSHeadersHelper;
import com.ixtazo.plugins.oshttp.helpers.OSResultHelper;
import com.ixtazo.plugins.oshttp.interfaces.Http;
import com.ixtazo.plugins.oshttp.interfaces.HttpCallback;
import com.ixtazo.plugins.oshttp.interfaces.RequesterEngine;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.cordova.ICordovaCookieManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http over the OkHttp requester engine, with the web view's cookies; answers with OSResultHelper's payloads.
 */
final class OSHttp implements Http {
    private final RequesterEngine engine;

    OSHttp(ICordovaCookieManager cookieManager, String userAgent) {
        this.engine = new OSRequesterEngine(new OSWebViewCookieHandler(cookieManager), userAgent, null, null);
    }

    @Override
    public void setCertificatePinner(CertificatePinner pinner) {
        engine.setCertificatePinner(pinner);
    }

    @Override
    public void setNetworkInterceptor(Interceptor interceptor) {
        engine.setNetworkInterceptor(interceptor);
    }

    @Override
    public void cleanup() {
        engine.cleanup();
    }

    @Override
    public void abortRequest(String requestId, HttpCallback completionHandler) {
        // This answers the abort call itself with a success payload and no data. The aborted
        // request still reports through the callback given to sendRequest.
        engine.abortRequest(requestId);
        try {
            completionHandler.onCompletion(true, OSResultHelper.generateSuccessPayload(requestId, null), true);
        } catch (JSONException e) {
            // Reached only if building the success payload throws. The abort flag stays true
            // because engine.abortRequest has already run.
            completeWithError(completionHandler, requestId, OSHttpNativeErrorCode.UNKNOWN_ERROR, e.getMessage(), true);
        }
    }

    @Override
    public void sendRequest(String requestId, String requestMethod, String requestHeaders, JSONObject requestBody, long timeout, String contentType, HttpUrl requestURL, HttpCallback completionHandler) {
        // valueOf throws IllegalArgumentException for a name outside OSHttpMethod. The plugin
        // passes parameters.getMethod().name(), so the name it sends comes from the enum itself.
        OSHttpMethod method = OSHttpMethod.valueOf(requestMethod);
        Headers headers;
        try {
            // A null header string gives empty Headers. Malformed JSON ends the request before the
            // engine sees it, reported as a validation error with the abort flag false.
            headers = OSHeadersHelper.parseHeaders(requestHeaders != null ? new JSONObject(requestHeaders) : null);
        } catch (JSONException e) {
            completeWithError(completionHandler, requestId, OSHttpNativeErrorCode.VALIDATION_ERROR, e.getMessage(), false);
            return;
        }

        RequestBody body = null;
        // Only POST carries a body, so for other methods the JSON body is dropped even when given.
        // A POST without a body sends an empty string, and a null content type leaves the body
        // untyped.
        if (method == OSHttpMethod.POST) {
            MediaType bodyMediaType = contentType != null ? MediaType.get(contentType) : null;
            body = RequestBody.create(bodyMediaType, requestBody != null ? requestBody.toString() : "");
        }

        engine.sendRequest(requestId, requestURL, method, headers, timeout, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeout is told apart from other failures through the call's state, not the
                // exception type. The aborted flag is read from that same state.
                OSHttpNativeErrorCode errorCode = OSCallState.hasTimedOut(call) ? OSHttpNativeErrorCode.TIMEOUT_ERROR : OSHttpNativeErrorCode.UNKNOWN_ERROR;
                completeWithError(completionHandler, requestId, errorCode, e.getMessage(), OSCallState.isAborted(call));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read into memory as a string. Any HTTP status, 404
                    // included, lands on this success path with its code under status.
                    String responseBody = response.body().string();
                    JSONObject responseHeaders = new JSONObject();
                    for (String name : response.headers().names()) {
                        // response.header returns the last value of a repeated name, so only one
                        // value per header name reaches the JSON.
                        responseHeaders.put(name, response.header(name));
                    }
                    JSONObject data = new JSONObject();
                    data.put("status", response.code());
                    data.put("headers", responseHeaders);
                    data.put("body", responseBody);
                    completionHandler.onCompletion(true, OSResultHelper.generateSuccessPayload(requestId, data), false);
                } catch (IOException | JSONException e) {
                    completeWithError(completionHandler, requestId, OSHttpNativeErrorCode.UNKNOWN_ERROR, e.getMessage(), OSCallState.isAborted(call));
                }
            }
        });
    }

    /**
     * If even the error payload cannot be built, the handler is never called and only a warning is
     * logged.
     */
    private static void completeWithError(HttpCallback completionHandler, String requestId, OSHttpNativeErrorCode errorCode, String errorMessage, boolean abort) {
        try {
            completionHandler.onCompletion(false, OSResultHelper.generateErrorPayload(requestId, errorCode, errorMessage), abort);
        } catch (JSONException e) {
            Log.w(OSHttpPlugin.CORDOVA_SERVICE_NAME, "Error processing result of request " + requestId);
        }
    }
}
