/*
 * Cordova plugin that links the network inspector into the app and triggers the instructions
 * notification. pluginInitialize creates the inspector and the notification helper; onMessage and
 * onStart use them. onMessage answers a NetworkInspector request by passing the inspector to the
 * Consumer it receives.
 */
package com.ixtazo.plugins.osinspector;

import android.content.BroadcastReceiver;

import com.ixtazo.plugins.ossecurity.interfaces.NetworkInspector;

import java.util.function.Consumer;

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
        networkInspector = new OSNetworkInspectorImpl();
        helper = new OSInspectorNotificationHelper(cordova.getActivity());
    }

    /* Hands the network inspector to the receiver that another plugin posts (OSHttp, when it loads). */
    @Override
    @SuppressWarnings("unchecked")
    public Object onMessage(String id, Object data) {
        // Both the id and the payload type must match before the consumer is called. Every
        // message, matched or not, is still passed on to the base class.
        if (NetworkInspector.class.getName().equals(id) && data instanceof Consumer) {
            ((Consumer<NetworkInspector>) data).accept(networkInspector);
        }
        return super.onMessage(id, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but the helper's stored counter limits how many times a
        // notification is actually attempted.
        helper.handleInstructionsNotification();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Deprecated
    public static void addInterceptorToHttpClient(OkHttpClient.Builder builder) {
        // A null builder is ignored, and no interceptor is added.
        if (builder != null) {
            builder.addInterceptor(Pandora.get().getInterceptor());
        }
    }
}
