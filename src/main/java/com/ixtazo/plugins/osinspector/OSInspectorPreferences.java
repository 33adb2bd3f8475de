/*
 * Stores how many times the instructions notification was shown, as an int in the activity's
 * private preferences. The count reads 0 until it is first written.
 */
package com.ixtazo.plugins.osinspector;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class OSInspectorPreferences {

    private static final String NOTIFICATION_SHOWN_COUNT_KEY = "com.ixtazo.plugins.osinspector.NotificationShownCount";
    private static final int NOTIFICATION_SHOWN_COUNT_DEFAULT = 0;

    private SharedPreferences preferences;

    OSInspectorPreferences(Activity activity) {
        // Activity.getPreferences uses a file named after the activity class. The count therefore
        // belongs to that activity, and a different host activity would start again at 0.
        this.preferences = activity.getPreferences(Context.MODE_PRIVATE);
    }

    int getNotificationShownCount() {
        return getInt(NOTIFICATION_SHOWN_COUNT_KEY, NOTIFICATION_SHOWN_COUNT_DEFAULT);
    }

    void setNotificationShownCount(int counter) {
        putInt(NOTIFICATION_SHOWN_COUNT_KEY, counter);
    }

    private int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply writes to disk in the background but updates the in-memory value at once, so an
        // immediate getNotificationShownCount already sees the new count.
        editor.apply();
    }
}
