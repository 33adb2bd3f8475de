/*
 * Supplies the inspection tool's OkHttp interceptor to users of NetworkInspector. It returns null
 * when Pandora.get() yields no instance, so callers must handle a missing interceptor.
 */
package com.ixtazo.plugins.osinspector;

import com.ixtazo.plugins.ossecurity.interfaces.NetworkInspector;

import okhttp3.Interceptor;

import tech.linjiang.pandora.Pandora;

public class OSNetworkInspectorImpl implements NetworkInspector {

    @Override
    public Interceptor getNetworkInterceptor() {
        return Pandora.get() != null ? Pandora.get().getInterceptor() : null;
    }
}
