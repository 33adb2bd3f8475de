/*
 * Wraps the uncaught-exception handler that was installed before it. On a crash, it records the
 * current process name and the exception's class name through CrashReportManager, then passes the
 * crash on to the previous handler when there is one.
 */
package us.zoom.video_sdk;

import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmAppUtils;

/** Records an uncaught exception in the crash list (process, exception class), then hands it on. */
public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public JavaCrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            // Uses an empty process name when no app context is available.
            String procName = ZMContextUtil.getContext() == null ? "" : ZmAppUtils.getCurrentProcessName(ZMContextUtil.getContext());
            CrashReportManager.saveCrashFreezeInfo(true, procName, e.getClass().getName());
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        }
    }
}
