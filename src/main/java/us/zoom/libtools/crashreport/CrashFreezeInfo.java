package us.zoom.libtools.crashreport;

/** How often a process (module) crashed or froze; handed to the native core as a list. */
public class CrashFreezeInfo {
    public final String procName;
    public final String modName;
    public final int count;

    public CrashFreezeInfo(String procName, String modName, int count) {
        this.procName = procName;
        this.modName = modName;
        this.count = count;
    }
}
