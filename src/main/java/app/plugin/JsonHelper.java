/*
 * JSON text of a notification's payload.
 */
package app.plugin;

import org.json.JSONObject;

final class JsonHelper {
    private JsonHelper() {}

    static String stringify(JSONObject json) {
        return json.toString();
    }
}
