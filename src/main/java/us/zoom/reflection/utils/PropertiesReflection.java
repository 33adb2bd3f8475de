/*
 * Wraps one named preference store from AppContextImpl behind instance methods for transactions,
 * erasing, lookup and writes. The name is fixed at construction. Every call looks the store up
 * again by that name instead of keeping a reference, then returns its result unchanged.
 */
package us.zoom.reflection.utils;

import com.belrozo.cmmlib.AppContextImpl;

import us.zoom.core.helper.ZMLog;

public class PropertiesReflection {
    private static final String TAG = "PropertiesReflection";

    private final String mPreferenceName;
    public PropertiesReflection(String preferenceName) {
        mPreferenceName = preferenceName;
    }

    /**
     * Nothing here pairs this with endTransaction; the caller must issue both, on objects built
     * with the same name.
     */
    public boolean beginTransaction() {
        return AppContextImpl.getContextImpl(mPreferenceName).beginTransaction();
    }

    public boolean endTransaction() {
        return AppContextImpl.getContextImpl(mPreferenceName).endTransaction();
    }

    public boolean eraseAll() {
        ZMLog.d(TAG, "eraseAll");
        return AppContextImpl.getContextImpl(mPreferenceName).eraseAll();
    }

    public String queryWithKey(String key, String appName) {
        return AppContextImpl.getContextImpl(mPreferenceName).queryWithKey(key, appName);
    }

    public boolean setKeyValue(String key, String value, String appName) {
        return AppContextImpl.getContextImpl(mPreferenceName).setKeyValue(key, value, appName);
    }

    public boolean setKeyValueDelayCommit(String key, String value, String appName, long minDelayMs) {
        return AppContextImpl.getContextImpl(mPreferenceName).setKeyValueDelayCommit(key, value, appName, minDelayMs);
    }
}
