package com.zallevan.mobileapp.ixtazo;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/* The app's launcher: a Cordova activity that loads the start page of res/xml/config.xml. */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
