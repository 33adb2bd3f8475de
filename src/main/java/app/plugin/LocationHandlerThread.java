/*
 * Named handler thread that starts itself in the constructor, so it is ready to post work at once.
 */
package app.plugin;

import android.os.Handler;
import android.os.HandlerThread;

public class LocationHandlerThread extends HandlerThread {
    Handler handler;

    LocationHandlerThread() {
        super("OSH_LocationHandlerThread");
        // start must come before getLooper, because getLooper waits for the running thread to
        // prepare its looper.
        start();
        this.handler = new Handler(getLooper());
    }
}
