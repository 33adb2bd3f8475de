/*
 * Measures process CPU usage by sampling the Linux /proc/<pid>/stat file and comparing successive
 * readings. getInstance lazily creates one shared instance, and its constructor takes a first
 * sample of the current process. Each sample flows from readProcStat to parseProcStat to
 * recordStats through the shared cpuScratch buffer, ending in a per-pid Stats entry. The first
 * reading of a pid only sets a baseline. A pid must be sampled again, with its CPU time changed,
 * before getProcessCpuUsage returns a non-zero percentage.
 */
package us.zoom.video_sdk;

import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import us.zoom.core.helper.ZMLog;

/**
 * 进程CPU占用查询
 */
public class ProcessCpuTracker {

    public static final String TAG = "ProcessCpuTracker";
    public static ProcessCpuTracker instance;

    /**
     * Slots in the five-long scratch buffer that parseProcStat fills and recordStats reads.
     */
    public static final int STAT_MINFAULTS = 0;
    public static final int STAT_MAJFAULTS = 1;
    public static final int STAT_UTIME = 2;
    public static final int STAT_STIME = 3;
    public static final int STAT_VSIZE = 4;
    public final String procStatPathFormat = "/proc/%d/stat";

    public final long msPerTick;
    public final HashMap<Integer, Stats> statsByPid = new HashMap<>();
    public boolean ready = true;
    public final long[] cpuScratch = new long[5];

    public synchronized static ProcessCpuTracker getInstance() {
        if (instance == null) {
            instance = new ProcessCpuTracker();
        }
        return instance;
    }

    public ProcessCpuTracker() {
        // Clock ticks per second come from sysconf, so 100 ticks gives 10 ms per tick; integer
        // division drops any remainder.
        msPerTick = 1000 / Os.sysconf(OsConstants._SC_CLK_TCK);
        ready = true;
        sampleSelf();
    }

    public void sampleSelf() {
        sampleProcesses(new int[]{android.os.Process.myPid()});
    }

    public final void readProcStat(int pid) {
        ZMLog.d(TAG, "readProcessProcFile pid=%d", pid);
        // Only the first line is read; any exception, such as for an exited pid, is logged and the
        // sample is skipped.
        try (FileInputStream in =
                     new FileInputStream(String.format(procStatPathFormat, pid));
             InputStreamReader inputStreamReader = new InputStreamReader(in);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String str = bufferedReader.readLine();
            String[] res = str.split(" ");

            long[] processCpu = cpuScratch;
            // A short or malformed line records nothing, so values partly written to the buffer
            // are ignored.
            if (!parseProcStat(res, processCpu)) {
                return;
            }
            recordStats(processCpu, pid);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "");
        }
    }

    public void sampleProcesses(int[] processes) {
        for (int pid : processes) {
            readProcStat(pid);
        }
    }

    public float getProcessCpuUsage(int pid) {
        synchronized (cpuScratch) {
            Stats st = statsByPid.get(pid);
            // Returns 0 until a pid has a baseline plus a later sample with changed CPU time,
            // because isValid needs a non-zero relUptime.
            if (st == null || !st.isValid()) {
                ZMLog.e(TAG, "st == null || !st.isVaild()");
                return 0.0f;
            }

            // Example: relUtime 30 and relStime 20 over relUptime 1000 ms gives 50 / 1000 * 100 =
            // 5.0 percent.
            long usedTime = st.relUtime + st.relStime;
            long elapsedTime = st.relUptime;
            float usage = usedTime * 1.0f / elapsedTime * 100;
            ZMLog.e(TAG, "getProcessCpuUsage usedTime=%d, elapsedTime=%d usage=%.2f", usedTime, elapsedTime, usage);
            return usage;
        }
    }


    public final void recordStats(long[] processCpu, int pid) {
        Stats st = statsByPid.get(pid);
        // The first reading of a pid only sets the baseline, and its rel fields stay zero.
        if (st == null) {
            st = new Stats(pid);

            st.baseUptime = SystemClock.uptimeMillis();
            st.baseMinfaults = processCpu[STAT_MINFAULTS];
            st.baseMajfaults = processCpu[STAT_MAJFAULTS];
            st.baseUtime = msPerTick * processCpu[STAT_UTIME];
            st.baseStime = msPerTick * processCpu[STAT_STIME];
        } else {
            long uptime = SystemClock.uptimeMillis();
            long minfaults = processCpu[STAT_MINFAULTS];
            long majfaults = processCpu[STAT_MAJFAULTS];
            long utime = msPerTick * processCpu[STAT_UTIME];
            long stime = msPerTick * processCpu[STAT_STIME];


            // If neither CPU time moved, the deltas are zeroed but baseUptime and relUptime are
            // kept, so the idle time counts toward the next changed interval.
            if (utime == st.baseUtime && stime == st.baseStime) {
                st.relUtime = 0;
                st.relStime = 0;
                st.relMinfaults = 0;
                st.relMajfaults = 0;
            } else {
                st.relUptime = uptime - st.baseUptime;
                st.baseUptime = uptime;

                // Times are deltas in ms and faults are counts since the previous changed sample;
                // afterwards the base moves forward to this reading.
                st.relUtime = (int) (utime - st.baseUtime);
                st.relStime = (int) (stime - st.baseStime);
                st.baseUtime = utime;
                st.baseStime = stime;
                st.relMinfaults = (int) (minfaults - st.baseMinfaults);
                st.relMajfaults = (int) (majfaults - st.baseMajfaults);

                st.baseMinfaults = minfaults;
                st.baseMajfaults = majfaults;
            }
        }
        ZMLog.i(TAG, st.toString());
        statsByPid.put(pid, st);
    }


    public final boolean parseProcStat(String[] resStr, long[] processCpu) {
        // Requires at least 23 space-separated tokens, because vsize is read from index 22.
        if ((resStr.length < 23) || (processCpu.length < cpuScratch.length)) {
            return false;
        }

        try {
            // Zero-based token indices of the stat line: minor faults, major faults, user and
            // system time in ticks, then virtual size.
            processCpu[STAT_MINFAULTS] = Long.parseLong(resStr[9]);
            processCpu[STAT_MAJFAULTS] = Long.parseLong(resStr[11]);
            processCpu[STAT_UTIME] = Long.parseLong(resStr[13]);
            processCpu[STAT_STIME] = Long.parseLong(resStr[14]);
            processCpu[STAT_VSIZE] = Long.parseLong(resStr[22]);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "parseProcessCpu");
            return false;
        }
        return true;
    }

    /**
     * Per-process sampling state: base fields hold the last absolute reading, and rel fields hold
     * the change between the last two readings that differed.
     */
    public static class Stats {
        public final int pid;

        public long vsize;

        public long baseUptime;
        public long relUptime;
        public long baseUtime;
        public long baseStime;
        public int relUtime;
        public int relStime;
        public long baseMinfaults;
        public long baseMajfaults;
        public int relMinfaults;
        public int relMajfaults;
        public boolean interesting;

        public Stats(int pid) {
            this.pid = pid;
        }

        public boolean isValid() {
            // Usage can be computed only once baseStime is non-zero and a changed second sample
            // has set relUptime.
            return this.baseStime != 0 && this.relUptime != 0;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Stats{");
            sb.append("pid=").append(pid);
            sb.append(", vsize=").append(vsize);
            sb.append(", base_uptime=").append(baseUptime);
            sb.append(", rel_uptime=").append(relUptime);
            sb.append(", base_utime=").append(baseUtime);
            sb.append(", base_stime=").append(baseStime);
            sb.append(", rel_utime=").append(relUtime);
            sb.append(", rel_stime=").append(relStime);
            sb.append(", base_minfaults=").append(baseMinfaults);
            sb.append(", base_majfaults=").append(baseMajfaults);
            sb.append(", rel_minfaults=").append(relMinfaults);
            sb.append(", rel_majfaults=").append(relMajfaults);
            sb.append(", interesting=").append(interesting);
            sb.append('}');
            return sb.toString();
        }
    }
}
