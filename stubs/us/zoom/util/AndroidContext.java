/*
 * Stand-in for the video SDK's closed util module (us.zoom.util), which no registry serves; only
 * the member that the SDK calls. It keeps the SDK's context for the module.
 */
package us.zoom.util;

import android.content.Context;

public class AndroidContext {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx;
    }
}
