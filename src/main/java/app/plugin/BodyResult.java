/*
 * Pairs a success flag with a JSON body, so one value carries both.
 */
package app.plugin;

import org.json.JSONObject;

public class BodyResult {
    boolean success;
    JSONObject body;

    BodyResult(boolean success, JSONObject body) {
        this.success = success;
        this.body = body;
    }
}
