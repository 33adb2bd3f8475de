package com.zallevan.mobileapp.ixtazo;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

import app.plugin.SystemWebViewSetup;

/* The app's launcher: a Cordova activity that sets up its web view and loads the start page of
   res/xml/config.xml. */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Session cookies cleared, Cordova's clients with the file chooser; the app has no web bridge.
        new SystemWebViewSetup(appView, cordovaInterface, null, preferences).configureWebView();
        loadUrl(launchUrl);
    }
}
