/*
 * Stand-in for the video SDK's closed videobox module (com.belrozo.videobox), which no registry
 * serves; only the members that the SDK calls. It records that the app's properties are ready.
 */
package com.belrozo.videobox.util;

public class ZMAppPropDataHelper {
    private static final ZMAppPropDataHelper instance = new ZMAppPropDataHelper();
    private boolean ready;

    public static ZMAppPropDataHelper getInstance() {
        return instance;
    }

    public void setReady(boolean isReady) {
        ready = isReady;
    }
}
