package us.zoom.libtools.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.PowerManager;

public class ZmUIUtils {
    private static final String TAG = "ZmUIUtils";
    private static PowerManager.WakeLock proximityWakeLock;

    public static int getDisplayWidth(Context context) {
        return ZmAppUtils.getDisplayWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return ZmAppUtils.getDisplayHeight(context);
    }

    public static Point getDisplayInfo(Context context) {
        return ZmAppUtils.getDisplayInfo(context);
    }

    /** Turns the screen off while something is near the proximity sensor (the phone at the ear). */
    public static synchronized void startProximityScreenOffWakeLock(Context context) {
        if (proximityWakeLock == null && context != null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm == null || !pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                return;
            }
            proximityWakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        if (proximityWakeLock != null && !proximityWakeLock.isHeld()) {
            proximityWakeLock.acquire();
        }
    }

    public static synchronized void stopProximityScreenOffWakeLock() {
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
            proximityWakeLock.release();
        }
    }

    /** Opens the URL in the app that views it; false when none can. */
    public static boolean openURL(Context context, String url) {
        if (context == null || ZmStringUtils.isEmptyOrNull(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Since Android 11 a lookup can't see browsers that the manifest doesn't query: start and see.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
