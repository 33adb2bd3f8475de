package us.zoom.video_sdk;

import us.zoom.libtools.utils.ZmDeviceUtils;

/** CPU facts under the name the SDK's start uses; ZmDeviceUtils reads them. */
public class CpuInfoHelper {

    public static int getCpuFrequency(int cpu, int kind) {
        return ZmDeviceUtils.getCPUKernelFrequency(cpu, kind);
    }
}
