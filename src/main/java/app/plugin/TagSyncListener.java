/*
 * Stores tags received as JSON. Under the settings lock, it saves the incoming tags locally and
 * applies them to the remote store, along with a diff of the previous local and remote tags.
 */
package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class TagSyncListener extends LogListener {
    final SettingsStore settings;

    TagSyncListener(SettingsStore settings) {
        super();
        this.settings = settings;
    }

    @Override
    public void onTagsReceived(String raw) {
        // The flag is set before parsing, so it becomes true even for invalid JSON or input
        // without a tags key.
        SettingsStore.tagsReceived = true;
        // Null or empty input becomes an empty object, which has no tags key and so changes
        // nothing.
        String json = (raw == null || raw.isEmpty()) ? "{}" : raw;

        try {
            JSONObject incoming = new JSONObject(json);
            if (incoming.has("tags")) {
                synchronized (settings.lock) {
                    JSONObject current = settings.localStore.getValues().getObject("tags");
                    JSONObject old = settings.remoteStore().getValues().getObject("tags");
                    // The diff is computed before putObject overwrites the local tags, so it
                    // compares the old values, not the incoming ones.
                    JSONObject diff = settings.computeDiff(current, old, null, null);
                    settings.localStore.putObject("tags", incoming.optJSONObject("tags"));
                    settings.localStore.save();
                    settings.remoteStore().applyChanges(incoming, diff);
                    settings.remoteStore().save();
                }
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }
}
