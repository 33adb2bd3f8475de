/*
 * Stand-in for the video SDK's closed cmmlib module (com.belrozo.cmmlib), which no registry
 * serves; only the member that the SDK calls. It keeps the SDK's context for the module.
 */
package com.belrozo.cmmlib;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx;
    }
}
