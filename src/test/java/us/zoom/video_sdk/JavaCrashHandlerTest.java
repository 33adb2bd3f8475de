/*
 * Checks that JavaCrashHandler records uncaught exceptions and passes them on to the handler it
 * wraps, and how AppUtilsReflection lists and clears the stored records. Java crashes and saved
 * freeze info are kept in separate lists chosen by the boolean flag.
 */
package us.zoom.video_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.crashreport.CrashFreezeInfo;
import us.zoom.reflection.utils.AppUtilsReflection;

@RunWith(RobolectricTestRunner.class)
public class JavaCrashHandlerTest {

    @Test
    public void crashesAreCountedListedAndCleared() {
        List<Throwable> handedOn = new ArrayList<>();
        // The wrapped handler collects what is handed on, so the order it receives crashes can be
        // checked.
        JavaCrashHandler handler = new JavaCrashHandler((thread, e) -> handedOn.add(e));
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        // Two crashes of the same class merge into one entry named by the exception class, with
        // count 2.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("again"));
        // false saves to the other list, under the module name "render".
        CrashReportManager.saveCrashFreezeInfo(false, "zVideoApp", "render");

        assertSame(crash, handedOn.get(0));
        List<CrashFreezeInfo> crashes = AppUtilsReflection.getCrashFreezeInfo(true);
        assertEquals(1, crashes.size());
        assertEquals(IllegalStateException.class.getName(), crashes.get(0).modName);
        assertEquals(2, crashes.get(0).count);
        assertEquals("render", AppUtilsReflection.getCrashFreezeInfo(false).get(0).modName);

        // Clearing the true list leaves the entry in the false list in place.
        AppUtilsReflection.clearCrashFreezeInfo(true);
        assertTrue(AppUtilsReflection.getCrashFreezeInfo(true).isEmpty());
        assertEquals(1, AppUtilsReflection.getCrashFreezeInfo(false).size());
    }

    @Test
    public void anEntryWithoutAModuleNameKeepsTheOthersListed() {
        CrashReportManager.saveCrashFreezeInfo(false, "zVideoApp", "");
        CrashReportManager.saveCrashFreezeInfo(false, "", "");
        CrashReportManager.saveCrashFreezeInfo(false, "zVideoApp", "render");

        // Entries with an empty module or app name are still stored, so three saves give three
        // entries.
        assertEquals(3, AppUtilsReflection.getCrashFreezeInfo(false).size());
    }
}
