/*
 * Reports whether any activity matches the intent; a null context or intent gives false.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.content.Intent;

public class ZmIntentUtils {

    public static boolean hasActivityForIntent(Context context, Intent intent) {
        return context != null && intent != null
                && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
