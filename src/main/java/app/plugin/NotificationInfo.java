/*
 * The notification that a NotificationMessage carries, written as JSON text or as a JSONObject.
 */
package app.plugin;

import org.json.JSONObject;

public interface NotificationInfo {
    String toJsonString();

    JSONObject toJson();
}
