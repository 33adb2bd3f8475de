/*
 * Typed key-value access to a bundle of type T, as BundleParams gives it over android.os.Bundle.
 */
package app.plugin;

import android.os.Parcelable;

public interface BundleWrapper<T> {
    void setString(String key, String value);

    void setInteger(String key, Integer value);

    void setLong(String key, Long value);

    void setBoolean(String key, Boolean value);

    String getString(String key);

    Integer getInteger(String key);

    Long getLong(String key);

    boolean getBoolean(String key);

    boolean containsKey(String key);

    T getBundle();

    void setBundle(Parcelable parcelable);

    boolean getBooleanOrDefault(String key, boolean defaultValue);
}
