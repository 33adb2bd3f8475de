package us.zoom.video_sdk;

import us.zoom.libtools.utils.ZmDeviceUtils;

/** CPU facts under the short names the renderer uses; ZmDeviceUtils reads them. */
public class e0 {

    /** Number of CPU cores. */
    public static int a() {
        return ZmDeviceUtils.getCPUKernalNumbers();
    }

    /** Frequency of a core in kHz (kind 0 = current, 1 = minimum, 2 = maximum). */
    public static int a(int cpu, int kind) {
        return ZmDeviceUtils.getCPUKernelFrequency(cpu, kind);
    }
}
