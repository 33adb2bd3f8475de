/*
 * Turns a security event into the JSON object that the OSShielding plugin sends to the web app:
 * its name, and for a RootingError the rooting flag.
 */
package shielding;

import org.json.JSONException;
import org.json.JSONObject;

import app.plugin.LogEvent;
import app.plugin.RootingError;

public final class LogEventJson {
    private LogEventJson() {
    }

    public static JSONObject toJson(LogEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", event.getName());
        if (event instanceof RootingError) {
            json.put("rooted", ((RootingError) event).isRooted());
        }
        return json;
    }
}
