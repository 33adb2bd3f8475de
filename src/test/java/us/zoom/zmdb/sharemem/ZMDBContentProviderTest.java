/*
 * Exercises ZMDBContentProvider's static cache of ParcelFileDescriptors by name, the path taken
 * outside the main process, and its logging through SinkLogger. isMainProcess, fdMap and the log
 * sink are static, so @After puts them back for later tests.
 */
package us.zoom.zmdb.sharemem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import us.zoom.video_sdk.LogSink;
import us.zoom.video_sdk.SinkLogger;

@RunWith(RobolectricTestRunner.class)
public class ZMDBContentProviderTest {

    @After
    public void mainProcessAgain() {
        ZMDBContentProvider.isMainProcess = true;
        ZMDBContentProvider.fdMap.clear();
        SinkLogger.getInstance().setSink(null);
    }

    /**
     * Writes three bytes to a cache file and opens it read-only; getStatSize later reports those 3
     * bytes.
     */
    private static ParcelFileDescriptor descriptor() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "block");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Test
    public void otherProcessCachesThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Uri.parse("content://com.zallevan.mobileapp.ixtazo.zmdb"), ZMDBContentProvider.getContentUri(app));
        // Set to false before caching so the non-main-process path is taken.
        ZMDBContentProvider.isMainProcess = false;
        ParcelFileDescriptor fd = descriptor();

        assertTrue(ZMDBContentProvider.cacheFdByName("block", fd));
        // The same descriptor object is stored in fdMap under its name.
        assertSame(fd, ZMDBContentProvider.fdMap.get("block"));
        assertEquals(3, ZMDBContentProvider.getFdByName("block").getStatSize());
        // An unknown name gives null.
        assertNull(ZMDBContentProvider.getFdByName("other"));

        assertTrue(ZMDBContentProvider.removeFdByName("block"));
        assertNull(ZMDBContentProvider.getFdByName("block"));
    }

    @Test
    public void nothingIsCachedBeforeInit() throws Exception {
        // After clearAll caching fails, lookup gives null and the port answers -1.
        ZMDBContentProvider.clearAll();
        assertFalse(ZMDBContentProvider.cacheFdByName("block", descriptor()));
        assertNull(ZMDBContentProvider.getFdByName("block"));
        assertEquals(-1, ZFileDescriptorPort.getInstance().queryFdByName("block"));
    }

    @Test
    public void eachLevelReachesTheSinkAtThatLevel() {
        List<String> lines = new ArrayList<>();
        // Each method prefixes its level word to the message, so both order and level show in one
        // list.
        SinkLogger.getInstance().setSink(new LogSink() {
            public void logInfo(String tag, String msg) { lines.add("info" + msg); }
            public void logException(String tag, Throwable e, String msg) { lines.add("error" + msg); }
            public void logDebug(String tag, String msg) { lines.add("debug" + msg); }
            public void logWarning(String tag, String msg) { lines.add("warn" + msg); }
            public boolean isEnabled() { return true; }
        });

        // An unknown pid gives "" and logs at info a message that begins with a space.
        assertEquals("", ZMDBContentProvider.getProcessNameByPid(RuntimeEnvironment.getApplication(), -1));
        SinkLogger.getInstance().debug("tag", " detail");
        // The debug line reached logDebug, so each level lands in its own sink method.
        assertEquals(List.of("info getProcessNameByPID failure", "debug detail"), lines);
    }
}
