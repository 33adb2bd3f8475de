/*
 * Stand-in for the video SDK's closed screen-share module (us.zoom.cptshare), which no registry
 * serves; only the member that the SDK calls. It keeps the SDK's context for the module.
 */
package us.zoom.cptshare;

import android.content.Context;

public class AndroidContext {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
