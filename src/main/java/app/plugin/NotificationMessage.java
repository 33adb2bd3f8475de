/*
 * Serializes a notification action and its notification info into JSON, either as a string or as a
 * JSONObject. Both forms hold the action id, the ordinal of the action type and the nested
 * notification.
 */
package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMessage {

    public NotificationAction action;

    public NotificationInfo notification;


    @Deprecated
    public String toJsonString(){

        JSONObject jsonMessage = new JSONObject();

        try {

            JSONObject jsonAction = new JSONObject();
            jsonAction.put("actionID", action.id);
            // The ordinal follows the enum's declaration order, so reordering its constants
            // changes the encoded numbers.
            jsonAction.put("type", action.type.ordinal());
            jsonMessage.put("action", jsonAction);

            jsonMessage.put("notification", new JSONObject(notification.toJsonString()));

        } catch (JSONException e) {
            // On a JSONException the trace is printed and whatever was added so far is still
            // returned.
            e.printStackTrace();
        }

        return jsonMessage.toString();
    }


     public JSONObject toJson(){

        JSONObject jsonMessage = new JSONObject();

        try {

            JSONObject jsonAction = new JSONObject();
            jsonAction.put("actionID", action.id);
            jsonAction.put("type", action.type.ordinal());
            jsonMessage.put("action", jsonAction);

            jsonMessage.put("notification", notification.toJson());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonMessage;
    }



}
