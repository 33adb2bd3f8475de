/*
 * OkHttp interceptor that stamps every outgoing request with the User-Agent value given at
 * construction, then passes it down the chain.
 */
package com.ixtazo.plugins.oshttp.engines.requester;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class OSUserAgentInterceptor implements Interceptor {
    private static final String HEADER_USER_AGENT = "User-Agent";

    private final String userAgent;

    OSUserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent the caller set instead of adding a second one.
        Request request = chain.request().newBuilder()
            .header(HEADER_USER_AGENT, userAgent)
            .build();
        return chain.proceed(request);
    }
}
