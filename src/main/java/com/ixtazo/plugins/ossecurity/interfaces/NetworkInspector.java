/*
 * Supplies an OkHttp interceptor that OSHttpPlugin installs as its network interceptor.
 */
package com.ixtazo.plugins.ossecurity.interfaces;

import okhttp3.Interceptor;

public interface NetworkInspector {

    Interceptor getNetworkInterceptor();
}
