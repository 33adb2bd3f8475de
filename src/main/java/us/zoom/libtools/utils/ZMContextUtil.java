/*
 * Holds one process-wide Context, storing the application context of whatever is passed in.
 */
package us.zoom.libtools.utils;

import android.content.Context;

public class ZMContextUtil {
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    /**
     * @param context modify  appContext  object to refer ApplicationContext .
     */
    public static void setAppContext(Context context) {
        // Null clears the stored context.
        if (context != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = null;
        }
    }

}
