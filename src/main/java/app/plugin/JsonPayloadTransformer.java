/*
 * JsonFilter subclass whose transform passes the message unchanged to the inherited
 * implementation.
 */
package app.plugin;

import com.google.gson.JsonObject;

public class JsonPayloadTransformer extends JsonFilter {
    @Override
    public JsonObject transform(JsonObject msg) {
        return super.transform(msg);
    }
}
