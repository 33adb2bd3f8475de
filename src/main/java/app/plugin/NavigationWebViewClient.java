/*
 * The web view client that SystemWebViewSetup installs: Cordova's own client of the web view's
 * engine, which checks each navigation with the plugins and serves the app's local pages.
 */
package app.plugin;

import android.content.Context;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

class NavigationWebViewClient extends SystemWebViewClient {

    NavigationWebViewClient(Context context, CordovaWebView webView, CordovaInterface cordova, WebBridge webBridge, CordovaPreferences preferences) {
        super((SystemWebViewEngine) webView.getEngine());
    }
}
