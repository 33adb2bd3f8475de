/*
 * Holds one process-wide snapshot of Android's Debug.MemoryInfo and answers memory queries from
 * it. getInstance returns the single object, which is created eagerly. build swaps a new snapshot
 * into that same object and returns it, so every holder of the instance sees the latest snapshot.
 * While the snapshot is null, each getter returns 0 or null; otherwise it reads the matching
 * figure from the snapshot.
 */
package us.zoom.reflection.model;

import android.os.Debug;

import us.zoom.libtools.utils.ZmStringUtils;

public class CmmMachInfo {

    private static final CmmMachInfo instance = new CmmMachInfo();
    private Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();

    private CmmMachInfo() {

    }

    public static synchronized CmmMachInfo getInstance() {
        return instance;
    }

    /**
     * The write goes to the shared static instance, so calling build on any reference replaces the
     * snapshot for all readers. Passing null makes every getter fall back to 0 or null.
     */
    public CmmMachInfo build(Debug.MemoryInfo _memoryInfo) {
        instance.memoryInfo = _memoryInfo;
        return instance;
    }

    public String getMemoryStat(String statName) {
        if (memoryInfo == null) {
            return null;
        }
        return memoryInfo.getMemoryStat(statName);
    }

    public long getProcessMemUsage() {
        if (memoryInfo == null) {
            return 0;
        }
        return memoryInfo.getTotalPss();
    }

    public int getSummaryCode() {
        try {
            if (memoryInfo == null) {
                return 0;
            }
            // The stat arrives as text; parseInteger turns it into a number and falls back to 0
            // when the text cannot be parsed.
            String memStr = memoryInfo.getMemoryStat("summary.code");
            return ZmStringUtils.parseInteger(memStr, 0);
        } catch (Throwable e) {
            // 交给默认的未捕获异常处理器处理上报
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
        return 0;
    }

    public int getTotalPrivateClean() {
        if (memoryInfo == null) {
            return 0;
        }
        return memoryInfo.getTotalPrivateClean();
    }

    public int getTotalPrivateDirty() {
        if (memoryInfo == null) {
            return 0;
        }
        return memoryInfo.getTotalPrivateDirty();
    }

    public int getTotalPss() {
        if (memoryInfo == null) {
            return 0;
        }
        return memoryInfo.getTotalPss();
    }

    public int getTotalSwappablePss() {
        if (memoryInfo == null) {
            return 0;
        }
        return memoryInfo.getTotalSwappablePss();
    }

    /**
     * Sums the private clean and private dirty totals, e.g. 1200 + 3400 = 4600. With no snapshot,
     * both are 0.
     */
    public int getTotalUss() {
        int uss = getTotalPrivateClean();
        return uss + getTotalPrivateDirty();
    }

    public int getUnknown() {
        if (memoryInfo == null) {
            return 0;
        }
        // Only the otherPrivateDirty field is subtracted from total PSS, e.g. 50000 - 8000 =
        // 42000.
        return memoryInfo.getTotalPss() - memoryInfo.otherPrivateDirty;
    }

    @Override
    public String toString() {
        return "CmmMachInfo{" +
                "TotalPss=" + getTotalPss() +
                ", SummaryCode=" + getSummaryCode() +
                '}';
    }
}
