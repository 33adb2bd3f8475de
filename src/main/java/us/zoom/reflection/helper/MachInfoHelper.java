/*
 * Gathers memory and CPU figures for a process on Android. The public memory getters first call
 * updateCmmMachInfo, which asks ActivityManager for the process's Debug.MemoryInfo and loads it
 * through CmmMachInfo.getInstance(). They then read one value back through the same accessor. If
 * the Context, the manager or the memory info is unavailable, the refresh returns silently and the
 * read sees whatever was stored before. The private getMemoryInfoBy helpers only log figures from
 * Runtime, Debug, /proc/meminfo and ActivityManager; getMemoryInfoTest drives them. CPU usage
 * comes from the ProcessCpuTracker instance.
 */
package us.zoom.reflection.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.reflection.model.CmmMachInfo;
import us.zoom.video_sdk.ProcessCpuTracker;

public class MachInfoHelper {

    private static final String TAG = "MachInfoHelper";

    /**
     * Returns the first whole /proc/cpuinfo line containing str, key and separator included, not
     * just the value. If no line matches or reading fails, it returns "".
     */
    private static String getCPUInfo(String str) {
        String line;

        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            while ((line = br.readLine()) != null) {
                if (line.contains(str)) {
                    return line;
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, "getCPUInfo: Exception " + e);
        }
        return "";
    }

    /**
     * 获取进程内存容量和占用状态数据
     */
    public static CmmMachInfo getCmmMachInfo(int type, int pid) {
        // The result is read back through CmmMachInfo.getInstance() after the refresh. If the
        // refresh bailed out early, this returns data left from an earlier call.
        updateCmmMachInfo(pid);
        return CmmMachInfo.getInstance();
    }

    /**
     * 获取进程基准频率
     */
    @Deprecated
    private static long getCpuFreqAvg() {
        return ZmDeviceUtils.getCpuFreqAvg();
    }

    public static float getProcessMemPercent() {
        long totalMem = getTotalMemory();
        // A non-positive total returns 0 instead of dividing by zero.
        if (totalMem <= 0) {
            return 0;
        }
        // Multiplying by 1.0f first forces float division; otherwise integer division would
        // truncate to 0. Both values are in KB per their getters' comments. Example: a PSS of
        // 200000 and a total of 4000000 give 200000 / 4000000 * 100 = 5.0.
        return getProcessMemUsage(android.os.Process.myPid()) * 1.0f / totalMem * 100.0f;
    }

    /**
     * 获取进程总占用内存KB
     */
    public static long getProcessMemUsage(int pid) {
        updateCmmMachInfo(pid);
        return CmmMachInfo.getInstance().getTotalPss();
    }

    public static long getProcessSummaryCode(int pid) {
        updateCmmMachInfo(pid);
        return CmmMachInfo.getInstance().getSummaryCode();
    }

    /**
     * 获取整个系统总内存KB
     */
    public static long getTotalMemory() {
        return ZmDeviceUtils.getTotalMemorySizeInKB();
    }

    /**
     * Each early return leaves the stored CmmMachInfo data unchanged, and callers are not told
     * that the refresh was skipped.
     */
    private static void updateCmmMachInfo(int pid) {
        Context context = ZMContextUtil.getContext();

        if (context == null) {
            return;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // 下面是读取进程内存容量的一种做法
        int[] myMempid = new int[]{pid};
        // getProcessMemoryInfo returns one entry per requested pid, so anything other than exactly
        // one non-null entry is treated as failure.
        Debug.MemoryInfo[] memoryInfo = manager.getProcessMemoryInfo(myMempid);
        if (memoryInfo == null || memoryInfo.length != 1 || memoryInfo[0] == null) {
            return;
        }
        CmmMachInfo.getInstance().build(memoryInfo[0]);
    }

    private static void getMemoryInfoByActivityManager(ActivityManager manager) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);

        long totalMem = memoryInfo.totalMem;
        long availMem = memoryInfo.availMem;
        boolean lowMemory = memoryInfo.lowMemory;
        long threshold = memoryInfo.threshold;
        // totalMem and availMem are in bytes, so 8000000000 − 3000000000 logs useMem=5000000000.
        long allocatedMem = totalMem - availMem;
        String info = String.format(Locale.US, "totalMem=%d, availMem=%d, useMem=%d, lowMemory=%b, threshold=%d", totalMem, availMem, allocatedMem, lowMemory, threshold);
        ZMLog.e(TAG, "getMemoryInfoByActivityManager: %s\n", info);
    }

    private static void getMemoryInfoByDebug(ActivityManager manager) {
        Debug.MemoryInfo[] memoryInfo = manager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        if (memoryInfo == null || memoryInfo.length != 1 || memoryInfo[0] == null) {
            return;
        }

        String info = "=========== Debug.MemoryInfo start ===========\n";

        String info2 = String.format(Locale.US, "Mem: PSS=%d, SharedDirty=%d, PrivateDirty=%d\n", memoryInfo[0].getTotalPss(), memoryInfo[0].getTotalSharedDirty(), memoryInfo[0].getTotalPrivateDirty());
        info += info2;

        info2 = String.format(Locale.US, "Dalvik:[%d, %d, %d]\n", memoryInfo[0].dalvikPss, memoryInfo[0].dalvikSharedDirty, memoryInfo[0].dalvikPrivateDirty);
        info += info2;

        info2 = String.format(Locale.US, "Native:[%d, %d, %d]\n", memoryInfo[0].nativePss, memoryInfo[0].nativeSharedDirty, memoryInfo[0].nativePrivateDirty);
        info += info2;

        info2 = String.format(Locale.US, "Other:[%d, %d, %d]\n", memoryInfo[0].otherPss, memoryInfo[0].otherSharedDirty, memoryInfo[0].otherPrivateDirty);
        info += info2;

        String info3 = CmmMachInfo.getInstance().build(memoryInfo[0]).toString();
        info += info3;

        info += "=========== Debug.MemoryInfo end ===========\n";
        ZMLog.e(TAG, "getMemoryInfoByDebug: %s\n", info);

        // Each memory-stat key is logged as its own line after the report.
        Map<String, String> memoryStats = memoryInfo[0].getMemoryStats();
        Iterator<String> iterator = memoryStats.keySet().iterator();
        String key;
        String value;
        while (iterator.hasNext()) {
            key = iterator.next();
            value = memoryStats.get(key);

            ZMLog.e(TAG, "getMemoryInfoByDebug: memoryStats key=%s, value=%s", key, value);
        }
    }

    private static void getMemoryInfoByDebugNative() {
        long nativeHeap = Debug.getNativeHeapSize();
        long nativeHeapFree = Debug.getNativeHeapFreeSize();
        long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();
        long pss = Debug.getPss();
        String info = String.format(Locale.US, "nativeHeap=%d, nativeFree=%d, nativeAlloc=%d, Pss=%d", nativeHeap, nativeHeapFree, nativeHeapAllocated, pss);
        ZMLog.e(TAG, "getMemoryInfoByDebugNative: %s\n", info);

        String key, value;
        // Guarded so that a null stats map skips only the runtime-stats logging.
        Map<String, String> stats = Debug.getRuntimeStats();
        if (stats != null) {
            Iterator<String> iterator = stats.keySet().iterator();
            while (iterator.hasNext()) {
                key = iterator.next();
                value = stats.get(key);
                ZMLog.e(TAG, "getMemoryInfoByDebugNative: getRuntimeStats key=%s, value=%s", key, value);
            }
        }
    }

    private static void getMemoryInfoByProMeminfoFile() {
        String info = null;
        // Try-with-resources closes both readers even when a read throws, and every line of the
        // file is logged as it is.
        try (FileReader fr = new FileReader("/proc/meminfo");
                BufferedReader br = new BufferedReader(fr)) {
            while ((info = br.readLine()) != null) {
                ZMLog.e(TAG, "getMemoryInfoByProMeminfoFile: %s", info);
            }
        } catch (Exception e) {
            ZMLog.e(TAG, "getMemoryInfoByProMeminfoFile: Exception " + e);
        }
    }

    private static void getMemoryInfoByRuntime() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        // These are Java heap figures: a total of 64 MB with 16 MB free logs allocatedMemory as 48
        // MB.
        long allocMemory = totalMemory - freeMemory;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        String info = String.format(Locale.US, "maxMemory=%d, totalMemory=%d, freeMemory=%d, allocatedMemory=%d, availableProcessors=%d", maxMemory, totalMemory, freeMemory, allocMemory, availableProcessors);
        ZMLog.e(TAG, "getMemoryInfoByRuntime: %s\n", info);
    }

    public static void getMemoryInfoTest() {
        // The probes that need no Context run first, so they still log when the Context or
        // ActivityManager is missing and the method returns early.
        getMemoryInfoByRuntime();
        getMemoryInfoByDebugNative();
        getMemoryInfoByProMeminfoFile();

        Context context = ZMContextUtil.getContext();

        if (context == null) {
            return;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        getMemoryInfoByActivityManager(manager);

        getMemoryInfoByDebug(manager);

        int cpuFreq = ZmDeviceUtils.getCPUKernelFrequency(0, 0);
        double processCpuUsage = getProcessCpuUsage(android.os.Process.myPid());
        ZMLog.e(TAG, "cpuFreq: %d, processCpuUsage=%.2f", cpuFreq, processCpuUsage);
    }

    public static double getProcessCpuUsage(int pid) {
        // The usage read right after depends on the sample taken first, which covers only this
        // pid.
        ProcessCpuTracker.getInstance().sampleProcesses(new int[]{pid});
        return ProcessCpuTracker.getInstance().getProcessCpuUsage(pid);
    }
}
