/*
 * Stand-in for the video SDK's closed cmmlib module (com.belrozo.cmmlib), which no registry
 * serves; only the member that the SDK calls. It records that the app's properties are ready.
 */
package com.belrozo.cmmlib;

public class ZoomAppPropData {
    private static boolean ready;

    public static void setIsReady(boolean isReady) {
        ready = isReady;
    }
}
