/*
 * Lazily creates one process-wide Handler on the main looper. Double-checked locking on the
 * volatile field stops concurrent first calls from creating two instances.
 */
package us.zoom.internal;

import android.os.Handler;
import android.os.Looper;

public class SDKMainHandler extends Handler{

    private static volatile SDKMainHandler instance = null;

    private SDKMainHandler() {
        super(Looper.getMainLooper());
    }

    public static SDKMainHandler getInstance() {
        if (instance == null) {
            synchronized (SDKMainHandler.class) {
                if (instance == null) {
                    instance = new SDKMainHandler();
                }
            }
        }
        return instance;

    }
}
