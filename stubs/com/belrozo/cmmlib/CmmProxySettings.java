/*
 * Stand-in for the video SDK's closed cmmlib module (com.belrozo.cmmlib), which no registry
 * serves; only the member that the SDK calls. It keeps the context that proxy lookups would use.
 */
package com.belrozo.cmmlib;

import android.content.Context;

public class CmmProxySettings {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx;
    }
}
