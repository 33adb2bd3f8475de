/*
 * Prepares the Cordova system WebView. The constructor builds a navigation client and the
 * file-chooser chrome client from the Cordova interface. configureWebView then clears session
 * cookies, installs both clients, and sets file access and cache mode. The constructor must run
 * while the activity can still register result launchers, because FileChooserChromeClient
 * registers them when it is created.
 */
package app.plugin;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class SystemWebViewSetup implements WebViewSetup {

    private NavigationWebViewClient webViewClient;
    private SystemWebView webView;
    private FileChooserChromeClient chromeClient;
    private Context appContext;

    public SystemWebViewSetup(final CordovaWebView webView, final CordovaInterface cordova, final WebBridge webBridge, final CordovaPreferences preferences) {
        this.webViewClient = new NavigationWebViewClient(cordova.getActivity().getApplicationContext(), webView, cordova, webBridge, preferences);
        // Both casts expect the Cordova engine to be the system WebView engine; any other engine
        // throws ClassCastException here.
        this.webView = (SystemWebView) webView.getEngine().getView();
        this.chromeClient = new FileChooserChromeClient((SystemWebViewEngine) webView.getEngine(), cordova);
        this.appContext = cordova.getActivity().getApplicationContext();
    }

    @Override
    public void configureWebView() {
        // Clear session cookies
        CookieManager cookieManager = CookieManager.getInstance();
        // Removal runs asynchronously, and CookieRemovalCallback is told when it finishes. flush
        // then writes the cookie store to persistent storage.
        cookieManager.removeSessionCookies(new CookieRemovalCallback(this));
        cookieManager.flush();

        // Configure WebViewClient and WebChromeClient
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.setWebChromeClient(this.chromeClient);

        // Configure WebSettings
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

}
