/*
 * Lower-level sending contract that OSRequesterEngine implements: requests go by ID, with method,
 * headers and body already converted to enum and OkHttp types, and results arrive through an
 * OkHttp Callback.
 */
package com.ixtazo.plugins.oshttp.interfaces;

import com.ixtazo.plugins.oshttp.enums.OSHttpMethod;

import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.RequestBody;

public interface RequesterEngine {
    void setCertificatePinner(CertificatePinner pinner);

    void setNetworkInterceptor(Interceptor interceptor);

    void cleanup();

    void abortRequest(String requestId);

    void sendRequest(String requestId, HttpUrl url, OSHttpMethod method, Headers requestHeaders, long timeoutInMs, RequestBody requestBody, Callback callback);
}
