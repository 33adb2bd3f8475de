/*
 * Posts a low-priority notification that tells the user how to open the developer tools, and caps
 * how many times it is tried across launches. handleInstructionsNotification creates the channel,
 * builds the notification, schedules it to post five seconds later, then raises a counter kept in
 * OSInspectorPreferences. doNotShowNotificationAgain cancels the notification and sets the counter
 * to the limit, so later calls post nothing. The activity is held weakly, and each step that needs
 * it does nothing once it has been collected.
 */
package com.ixtazo.plugins.osinspector;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class OSInspectorNotificationHelper {

    private static final String CHANNEL_ID = "com.ixtazo.plugins.osinspector";
    private static final String CHANNEL_NAME = "OSInspectorPlugin";
    private static final String CHANNEL_DESCRIPTION = "Channel for plugin related notifications";

    private static final String NOTIFICATION_TEXT = "Heads up! Enable IxtaZo Developer Tools to inspect app network requests. Just tap and hold 3 fingers on the screen.";
    private static final int NOTIFICATION_ID = 1229869904;

    private static final long NOTIFICATION_DELAY_IN_SECONDS = 5;
    private static final int NOTIFICATION_SHOWN_COUNT_LIMIT = 10;

    /**
     * Held weakly so that this helper does not keep the activity alive after the activity is
     * destroyed.
     */
    private WeakReference<Activity> activityWeakReference;
    private OSInspectorPreferences preferences;

    OSInspectorNotificationHelper(@NonNull Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.preferences = new OSInspectorPreferences(activity);
    }

    void handleInstructionsNotification() {
        int notificationShownCount = preferences.getNotificationShownCount();
        if (notificationShownCount < NOTIFICATION_SHOWN_COUNT_LIMIT) {
            createNotificationChannel();
            sendInstructionsNotification();
            // The count rises even when nothing was built, for example when the activity is gone
            // or the icon is missing. So the limit caps attempts: a stored 9 tries once more and
            // stores 10, and after that nothing happens.
            preferences.setNotificationShownCount(++notificationShownCount);
        }
    }

    void doNotShowNotificationAgain() {
        cancelInstructionsNotification();
        // Writing the limit reuses the same check instead of adding a flag, since the next handle
        // call tests 10 < 10, which is false.
        preferences.setNotificationShownCount(NOTIFICATION_SHOWN_COUNT_LIMIT);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android O. On older versions NotificationCompat
        // ignores the channel id, and the priority set on the builder decides importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {

                int importance = NotificationManager.IMPORTANCE_MIN;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                channel.setDescription(CHANNEL_DESCRIPTION);

                NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
    }

    private void sendInstructionsNotification() {
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            // The icon is looked up by name at runtime, so the app must package a drawable named
            // "pd_bug". getIdentifier returns 0 when that drawable is missing, and then no
            // notification is built.
            int iconId = activity.getResources().getIdentifier("pd_bug", "drawable", activity.getPackageName());
            if (iconId != 0) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                        .setSmallIcon(iconId)
                        .setContentText(NOTIFICATION_TEXT)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(NOTIFICATION_TEXT))
                        .setPriority(NotificationCompat.PRIORITY_MIN);
                // The activity title is set as the content title only below Android N. From N on,
                // no title is set.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                    builder.setContentTitle(activity.getTitle());
                }
                Notification notification = builder.build();

                delayNotification(NotificationManagerCompat.from(activity), notification);
            }
        }
    }

    private static void delayNotification(@NonNull NotificationManagerCompat notificationManager, @NonNull Notification notification) {
        // Each call creates a new single-thread scheduler. Calling shutdown right after schedule
        // still lets the delayed post run, because by default delayed tasks already queued still
        // execute after shutdown. The thread then ends.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(() -> notificationManager.notify(NOTIFICATION_ID, notification), NOTIFICATION_DELAY_IN_SECONDS, TimeUnit.SECONDS);
        executor.shutdown();
    }

    private void cancelInstructionsNotification() {
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }
}
