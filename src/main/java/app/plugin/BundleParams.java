/*
 * Adapts an Android Bundle to the BundleWrapper key-value interface, so callers read and write
 * typed values through one object. Each setter and getter forwards straight to the wrapped Bundle,
 * and setBundle swaps in a different one.
 */
package app.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public class BundleParams implements BundleWrapper<Bundle> {
    private Bundle bundle;

    BundleParams() {
        bundle = new Bundle();
    }

    BundleParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The wrapped Bundle is whatever getExtras returns, which is null when the intent carries no
     * extras.
     */
    BundleParams(Intent intent) {
        bundle = intent.getExtras();
    }

    @Override
    public void setString(String key, String value) {
        bundle.putString(key, value);
    }

    @Override
    public void setInteger(String key, Integer value) {
        // The boxed argument is unboxed here, so a null Integer throws NullPointerException; the
        // same holds for setLong and setBoolean.
        bundle.putInt(key, value);
    }

    @Override
    public void setLong(String key, Long value) {
        bundle.putLong(key, value);
    }

    @Override
    public void setBoolean(String key, Boolean value) {
        bundle.putBoolean(key, value);
    }

    @Override
    public String getString(String key) {
        return bundle.getString(key);
    }

    @Override
    public Integer getInteger(String key) {
        // A missing key or a non-int value yields 0, never null, so use containsKey to tell an
        // absent key from a stored zero.
        return bundle.getInt(key);
    }

    @Override
    public Long getLong(String key) {
        return bundle.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return bundle.getBoolean(key);
    }

    @Override
    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void setBundle(Parcelable parcelable) {
        // The cast throws ClassCastException if the Parcelable is not a Bundle.
        this.bundle = (Bundle) parcelable;
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return bundle.getBoolean(key, defaultValue);
    }
}
