/*
 * Sends GET and POST requests with OkHttp and cancels them by request ID. One base client holds
 * the cookie jar, optional user-agent interceptor and connection pool. Each send derives a client
 * from it with the request's call timeout and any pinner or interceptor set so far. Calls stay in
 * an OSCallCollection until they finish or are aborted, tagged with an OSCallState that records
 * abort status and timing.
 */
package com.ixtazo.plugins.oshttp.engines.requester;

import android.os.SystemClock;

import com.ixtazo.plugins.oshttp.enums.OSHttpMethod;
import com.ixtazo.plugins.oshttp.helpers.OSStringHelper;
import com.ixtazo.plugins.oshttp.interfaces.RequesterEngine;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSRequesterEngine implements RequesterEngine {
    /**
     * Used when the caller passes null: five idle connections kept for 300 seconds.
     */
    private static final int MAX_IDLE_CONNECTIONS_DEFAULT = 5;
    private static final int KEEP_ALIVE_DURATION_DEFAULT = 300;

    private OSCallCollection calls = new OSCallCollection();

    private Interceptor networkInterceptor;
    private CertificatePinner certificatePinner;
    private OkHttpClient baseOkHttpClient;

    public OSRequesterEngine(CookieJar cookieJar, String userAgent, Integer maxIdleConnections, Integer keepAliveDuration) {
        // Zero connect, read and write timeouts disable those limits in OkHttp, leaving the
        // per-request call timeout as the only deadline.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(0, TimeUnit.MILLISECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .writeTimeout(0, TimeUnit.MILLISECONDS)
            .cookieJar(cookieJar);

        // Added only when the trimmed value is non-empty, so a blank string leaves OkHttp's
        // default header.
        String userAgentTrimmed = OSStringHelper.trimIfNotNull(userAgent);
        if (!OSStringHelper.isNullOrEmpty(userAgentTrimmed)) {
            builder.addInterceptor(new OSUserAgentInterceptor(userAgentTrimmed));
        }

        int maxIdleConnectionsValue = (maxIdleConnections != null) ? maxIdleConnections : MAX_IDLE_CONNECTIONS_DEFAULT;
        int keepAliveDurationValue = (keepAliveDuration != null) ? keepAliveDuration : KEEP_ALIVE_DURATION_DEFAULT;

        builder.connectionPool(new ConnectionPool(maxIdleConnectionsValue, keepAliveDurationValue, TimeUnit.SECONDS));

        this.baseOkHttpClient = builder.build();
    }

    @Override
    public void setCertificatePinner(CertificatePinner certificatePinner) {
        this.certificatePinner = certificatePinner;
    }

    @Override
    public void setNetworkInterceptor(Interceptor interceptor) {
        this.networkInterceptor = interceptor;
    }

    @Override
    public void cleanup() {
        // Each call is flagged aborted before cancel, so its failure callback can be told apart
        // from a network error.
        for (Call call : calls.list()) {
            OSCallState.setAborted(call, true);
            call.cancel();
        }
    }

    @Override
    public void abortRequest(String requestId) {
        // Removing first means an unknown or already finished ID is ignored.
        Call call = calls.remove(requestId);
        if (call != null) {
            OSCallState.setAborted(call, true);
            call.cancel();
        }
    }

    @Override
    public void sendRequest(String requestId, HttpUrl url, OSHttpMethod method, Headers requestHeaders, long timeoutInMs, RequestBody requestBody, Callback callback) {
        // newBuilder shares the base pool and dispatcher; the pinner and interceptor are read at
        // send time, so setting them later affects only later requests.
        OkHttpClient.Builder builder = baseOkHttpClient.newBuilder()
            .callTimeout(timeoutInMs, TimeUnit.MILLISECONDS);

        if (networkInterceptor != null) {
            builder.addInterceptor(networkInterceptor);
        }

        if (certificatePinner != null) {
            builder.certificatePinner(certificatePinner);
        }

        OkHttpClient client = builder.build();
        Request.Builder request = new Request.Builder()
            .tag(new OSCallState())
            .url(url)
            .headers(requestHeaders);

        // requestBody is used only for POST.
        switch (method) {
            case GET:
                request.get();
                break;
            case POST:
                request.post(requestBody);
                break;
        }

        Call call = client.newCall(request.build());
        // Registered and stamped before enqueue, so abortRequest can find the call and onFailure
        // can measure elapsed time.
        calls.put(requestId, call);
        OSCallState.setTimeout(call, timeoutInMs);
        OSCallState.setInitialTimestamp(call, getTimestamp());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                calls.remove(requestId);
                // The end time is recorded only here, so OSCallState.hasTimedOut can be true only
                // for failed calls.
                OSCallState.setFinalTimestamp(call, getTimestamp());

                if (callback != null) {
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                calls.remove(requestId);

                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Monotonic milliseconds since boot, so wall-clock changes do not skew timing.
     */
    long getTimestamp() {
        return SystemClock.elapsedRealtime();
    }
}
