/*
 * Mutable settings for building one notification: the push payload plus optional overrides such as
 * title, alert, sound, color and flags. Title and alert fall back to payload fields when no
 * override is set. The id lives in a NotificationIdHolder created on first need; getOrCreateId
 * fills it with a random value, setId fills it only once, and getId reports -1 when none is set.
 */
package app.plugin;

import android.content.Context;
import android.net.Uri;

import java.security.SecureRandom;

import org.json.JSONObject;

public class NotificationData {

    // Push notification payload items.
    public JSONObject payload;

    // Optional custom notification settings
    Integer legacyId;
    NotificationIdHolder holder;
    boolean ongoing;
    boolean silent;
    boolean autoCancel;
    Long timestamp;
    Integer color;
    Uri sound;
    Uri largeIcon;
    CharSequence title;
    CharSequence alert;

    // Context
    Context context;

    public NotificationData(Context appContext) {
        this.context = appContext;
    }

    CharSequence getTitle() {
        // When title is null this reads the payload, which must then be non-null; a missing
        // "title" key yields null.
        return title != null ? title : payload.optString("title", null);
    }

    CharSequence getAlert() {
        return alert != null ? alert : payload.optString("alert", null);
    }

    Integer getOrCreateId() {
        // Initialize NotificationIdHolder
        if (holder == null) {
            holder = new NotificationIdHolder();
        }
        // Assign random ID if none is present
        if (holder.id == null) {
            // A new SecureRandom is made per call; the id may be any int, negatives included.
            holder.id = new SecureRandom().nextInt();
        }
        return holder.id;
    }

    int getId() {
        // Return id if current;
        if (holder != null && holder.id != null) {
            return holder.id;
        }
        // Missing Holder or ID, return invalid identifier;
        return -1;
    }

    boolean hasId() {
        return getId() != -1;
    }

    String getPayloadJson() {
        return JsonHelper.stringify(payload);
    }

    void setId(Integer notificationId) {
        // Ignore a null ID or one that is already assigned
        if (notificationId == null || (holder != null && holder.id != null)) {
            return;
        }
        // Take on notification ID
        if (this.holder == null) {
            this.holder = new NotificationIdHolder();
        }
        this.holder.id = notificationId;
    }

    boolean hasGroupKey() {
        return holder != null && holder.groupKey != null;
    }
}
