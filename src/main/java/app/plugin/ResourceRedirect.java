/*
 * Pairs a source and a target ResourceRef and renders them as JSON under from and to keys;
 * toString returns that text.
 */
package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceRedirect {

    ResourceRef to;
    ResourceRef from;

    public ResourceRef getTo() {
        return to;
    }

    public ResourceRef getFrom() {
        return from;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // A JSONException while adding a key is printed and not rethrown, so the returned object
        // may lack keys.
        try {
            object.put("from", from.toJson());
            object.put("to", to.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }
}
