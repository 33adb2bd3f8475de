/*
 * One end (from or to) of a ResourceRedirect, written as JSON.
 */
package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResourceRef {
    JSONObject toJson() throws JSONException;
}
