package us.zoom.core.helper;

import android.util.Log;

import com.belrozo.cmmlib.Logger;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Static log calls of the SDK: d/i/w/e with a format and its arguments. Messages go through the
 * cmmlib Logger once one is set (and enabled, at or above its level), else through android.util.Log.
 */
public class ZMLog {
    private static volatile Logger logger;

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void d(String tag, String format, Object... args) {
        log(Log.DEBUG, tag, null, format, args);
    }

    public static void d(String tag, Throwable t, String format, Object... args) {
        log(Log.DEBUG, tag, t, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(Log.INFO, tag, null, format, args);
    }

    public static void i(String tag, Throwable t, String format, Object... args) {
        log(Log.INFO, tag, t, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(Log.WARN, tag, null, format, args);
    }

    public static void w(String tag, Throwable t, String format, Object... args) {
        log(Log.WARN, tag, t, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(Log.ERROR, tag, null, format, args);
    }

    public static void e(String tag, Throwable t, String format, Object... args) {
        log(Log.ERROR, tag, t, format, args);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    private static void log(int level, String tag, Throwable t, String format, Object... args) {
        Logger l = logger;
        if (l == null) {
            String msg = format(format, args);
            Log.println(level, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
        } else if (l.isEnabled() && level >= l.getLevel()) {
            l.log(level, tag, format(format, args), t);
        }
    }

    private static String format(String format, Object... args) {
        String msg = format == null ? "" : format;
        if (args != null && args.length > 0) {
            try {
                msg = String.format(Locale.US, msg, args);
            } catch (IllegalFormatException e) {
                // a format that does not fit its arguments is logged as it stands
            }
        }
        return msg;
    }
}
