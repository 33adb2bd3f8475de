/*
 * A thin wrapper over one JSONObject that forwards each read to it. The opt methods return
 * defaults for missing keys, while getLong throws.
 */
package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonReader {

    private final JSONObject json;

    /**
     * This form wraps an empty object, so every has check is false and every opt call returns its
     * default.
     */
    public SafeJsonReader() {
        this.json = new JSONObject();
    }

    /**
     * Keeps the given object itself, so later changes to it show through this reader.
     */
    public SafeJsonReader(JSONObject json) {
        this.json = json;
    }

    /**
     * Unlike the opt methods, this throws JSONException when the key is missing or cannot be read
     * as a number.
     */
    public long getLong(String key) throws JSONException {
        return json.getLong(key);
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public Object opt(String key) {
        return json.opt(key);
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public String optStringOrDefault(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public boolean optBoolean(String key) {
        return json.optBoolean(key);
    }

    public boolean optBooleanOrDefault(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public long optLong(String key) {
        return json.optLong(key);
    }

    public int optInt(String key) {
        return json.optInt(key);
    }

    public int optIntOrDefault(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public JSONObject optJsonObject(String key) {
        return json.optJSONObject(key);
    }
}
