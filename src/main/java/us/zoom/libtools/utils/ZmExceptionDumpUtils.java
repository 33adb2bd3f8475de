/*
 * Sends dump requests and would-be exceptions to the error log, each kind under its own fixed tag,
 * so the caller keeps running instead of unwinding. The static dumpedKeys set is the only shared
 * state, and isDumped only checks membership in it. isDumpEnabled always answers false, so any
 * caller that gates a dump on it skips that path.
 */
package us.zoom.libtools.utils;

import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

/**
 * Logs exceptions and dump requests instead of throwing them.
 */
public class ZmExceptionDumpUtils {

    /**
     * Dump key for glRun() being called on a wrong thread.
     */
    public static final String glRunWrongThreadKey = "videorenderer.glrun.called.on.wrong.thread";

    public static final HashSet<String> dumpedKeys = new HashSet<>();

    public static boolean isDumped(String dumpKey) {
        return dumpedKeys.contains(dumpKey);
    }

    public static void dump(String dumpKey, String dumpMsg) {
        ZMLog.e("dump", dumpMsg);
    }

    public static boolean isDumpEnabled() {
        return false;
    }

    public static void throwRuntimeException(RuntimeException runtimeException) {
        ZMLog.e("RuntimeException", runtimeException.toString());
    }

    public static void throwIllegalThreadStateException(String message) {
        ZMLog.e("IllegalThreadStateException", message);
    }

    public static void throwNullPointException(String message) {
        ZMLog.e("NullPointException", message);
    }

    /**
     * Only exception.toString() is logged, meaning the class name and message, not the stack
     * trace.
     */
    public static void throwThrowable(Throwable exception) {
        ZMLog.e("throwThrowable", exception.toString());
    }
}
