/*
 * Plugin-facing HTTP contract: requests are named by caller-chosen IDs, take method and headers as
 * strings and body as JSON, and results go to an HttpCallback.
 */
package com.ixtazo.plugins.oshttp.interfaces;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import org.json.JSONObject;

public interface Http {
    void setCertificatePinner(CertificatePinner pinner);

    void setNetworkInterceptor(Interceptor interceptor);

    void cleanup();

    /**
     * Unlike RequesterEngine, abort takes a completion handler.
     */
    void abortRequest(String requestId, HttpCallback completionHandler);

    void sendRequest(
        String requestId,
        String requestMethod,
        String requestHeaders,
        JSONObject requestBody,
        long timeout,
        String contentType,
        HttpUrl requestURL,
        HttpCallback completionHandler
    );
}
