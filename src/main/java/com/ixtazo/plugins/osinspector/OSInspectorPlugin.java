package com.ixtazo.plugins.osinspector;

import android.content.BroadcastReceiver;

import com.ixtazo.plugins.ossecurity.interfaces.NetworkInspector;

import okhttp3.OkHttpClient;

import org.apache.cordova.CordovaPlugin;

import tech.linjiang.pandora.Pandora;

public class OSInspectorPlugin extends CordovaPlugin {

    public static final String CORDOVA_SERVICE_NAME = "OSInspector";

    private OSInspectorNotificationHelper helper;
    private NetworkInspector networkInspector;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void pluginInitialize() {
        super.pluginInitialize();
    }

    @Override
    public Object onMessage(String id, Object data) {
        return super.onMessage(id, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Deprecated
    public static void addInterceptorToHttpClient(OkHttpClient.Builder builder) {
        if (builder != null) {
            builder.addInterceptor(Pandora.get().getInterceptor());
        }
    }
}
