/*
 * Forwards machine-info queries: a memory snapshot object for a given type and pid, the average
 * CPU frequency from ZmDeviceUtils, and the CPU usage of a process id. Each result is returned
 * unchanged from its helper.
 */
package us.zoom.reflection.utils;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.reflection.helper.MachInfoHelper;
import us.zoom.reflection.model.CmmMachInfo;

/**
 *
 * MachInfoHelper相关的一些反射接口
 *
 */
public class MachInfoHelperReflection {

    private static final String TAG = "MachInfoHelperReflection";
    public static CmmMachInfo getCmmMachInfo(int type, int pid) {
        return MachInfoHelper.getCmmMachInfo(type, pid);
    }

    private static long getCpuFreqAvg() {
        return ZmDeviceUtils.getCpuFreqAvg();
    }

    public static double getProcessCpuUsage(int pid) {
        return MachInfoHelper.getProcessCpuUsage(pid);
    }

}
