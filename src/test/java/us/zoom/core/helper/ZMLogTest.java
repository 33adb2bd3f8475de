/*
 * Checks ZMLog's two routes. Without a logger, ZMLog formats each message itself and writes it to
 * the Android log, which ShadowLog captures. With a logger set, messages pass through that logger,
 * which applies its own level and enabled flag. Logs are cleared before each test, and the logger
 * is removed after each one.
 */
package us.zoom.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.belrozo.cmmlib.Logger;
import com.belrozo.cmmlib.ZRLoggerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZMLogTest {

    @Before
    public void clearLogs() {
        ShadowLog.clear();
    }

    @After
    public void dropLogger() {
        // The logger is held statically by ZMLog; if it were left set, it would reroute the next
        // test's messages.
        ZMLog.setLogger(null);
    }

    @Test
    public void withoutLoggerFormatsIntoAndroidLog() {
        ZMLog.i("T", "joined %s in %d ms", "room", 12);
        ZMLog.e("T", new IllegalStateException("boom"), "failed");
        ZMLog.w("T", "50% and %d", "no number");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(3, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("joined room in 12 ms", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        // For the error overload, the throwable's stack trace follows the message after a newline.
        assertTrue(logs.get(1).msg.startsWith("failed\njava.lang.IllegalStateException: boom"));
        // a format that does not fit its arguments is logged as written
        assertEquals("50% and %d", logs.get(2).msg);
    }

    @Test
    public void setLoggerTakesTheMessagesAtItsLevel() {
        Logger logger = new ZRLoggerImpl();
        ZMLog.setLogger(logger);
        // Robolectric treats wtf as fatal by default, and this logger writes its messages as wtf.
        ShadowLog.setWtfIsFatal(false);

        ZMLog.i("T", "kept in the buffer");
        ZMLog.e("T", "error %d", 7);
        // ASSERT is the highest Android level, so the following error is below it and is dropped.
        logger.setLevel(Log.ASSERT);
        ZMLog.e("T", "below the level");
        logger.setLevel(Log.VERBOSE);
        logger.setEnabled(false);
        ZMLog.e("T", "disabled");

        // ZRLoggerImpl hands only its two highest levels to the Android log, as wtf
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        // Only "error 7" comes through: the info message is below the two highest levels, "below
        // the level" is filtered by ASSERT, and "disabled" is dropped by setEnabled(false).
        assertEquals(1, logs.size());
        assertEquals(Log.ASSERT, logs.get(0).type);
        assertEquals("error 7", logs.get(0).msg);
    }
}
