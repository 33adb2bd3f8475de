/*
 * Stand-in for the named key/value store of the SDK's closed cmmlib module (native code in the
 * original), which no registry serves. Each name is one SharedPreferences file of the app; a key
 * is kept per app name. Between beginTransaction and endTransaction the writes wait for one commit.
 */
package com.belrozo.cmmlib;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import us.zoom.libtools.storage.ZmSharePreferenceHelper;

public class AppContextImpl {
    private static final Map<String, AppContextImpl> stores = new HashMap<>();
    private final String name;
    private SharedPreferences.Editor transaction;

    private AppContextImpl(String name) {
        this.name = name;
    }

    public static synchronized AppContextImpl getContextImpl(String name) {
        AppContextImpl store = stores.get(name);
        if (store == null) {
            store = new AppContextImpl(name);
            stores.put(name, store);
        }
        return store;
    }

    private SharedPreferences prefs() {
        return ZmSharePreferenceHelper.getSharedPreferences(name);
    }

    private static String key(String key, String appName) {
        return appName == null || appName.isEmpty() ? key : appName + ":" + key;
    }

    public synchronized boolean beginTransaction() {
        SharedPreferences prefs = prefs();
        if (prefs == null || transaction != null) {
            return false;
        }
        transaction = prefs.edit();
        return true;
    }

    public synchronized boolean endTransaction() {
        SharedPreferences.Editor editor = transaction;
        transaction = null;
        return editor != null && editor.commit();
    }

    public synchronized boolean eraseAll() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.edit().clear().commit();
    }

    public String queryWithKey(String key, String appName) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key(key, appName), null);
    }

    public synchronized boolean setKeyValue(String key, String value, String appName) {
        if (transaction != null) {
            transaction.putString(key(key, appName), value);
            return true;
        }
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.edit().putString(key(key, appName), value).commit();
    }

    /** Writes now and lets the file be written in the background. */
    public synchronized boolean setKeyValueDelayCommit(String key, String value, String appName, long minDelayMs) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return false;
        }
        prefs.edit().putString(key(key, appName), value).apply();
        return true;
    }
}
