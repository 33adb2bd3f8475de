/*
 * One side (direct or indirect) of an OutcomeSource, written as JSON.
 */
package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public interface OutcomeBody {
    JSONObject toJson() throws JSONException;
}
