/*
 * Wraps a native crash description in a NativeCrashException and hands it to the default
 * uncaught-exception handler with the calling thread.
 */
package us.zoom.video_sdk;

import com.belrozo.videobox.stabilility.NativeCrashException;

public class NativeCrashReporter {
    public static void reportNativeCrash(String info) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new NativeCrashException(info));
    }
}
