/*
 * Keeps process-wide numeric settings in static fields, some final and others reassignable, plus
 * two limits that initForDevice sets once from the device's performance rank. Until initForDevice
 * runs, deviceLimit and deviceMaxLimit keep their defaults of 50 and 100.
 */
package us.zoom.video_sdk;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.libtools.utils.ZmDeviceUtils;

public class PerformanceTuning {

    public static int int1000 = 1000;

    public static final int INT_500 = 500;

    public static final long LONG_1000 = 1000L;

    public static final int INT_5000 = 5000;

    public static int int10000 = 10000;

    public static int int300 = 300;

    public static int secondInt300 = 300;

    public static int int3000 = 3000;

    public static int int2000 = 2000;

    public static int int100 = 100;

    public static int int200 = 200;

    public static final long LONG_600 = 600L;

    public static final long LONG_300 = 300L;

    public static final long SECOND_LONG_600 = 600L;

    public static final int INT_25 = 25;

    public static final int INT_15 = 15;

    public static final int INT_8 = 8;

    public static final int DEFAULT_DEVICE_LIMIT = 50;

    public static final int DEFAULT_DEVICE_MAX_LIMIT = 100;

    public static int deviceLimit = 50;

    public static int deviceMaxLimit = 100;

    public static boolean initialized;

    // Scales the limits to the device's performance rank, only once.
    public static void initForDevice() {
        if (initialized) {
            return;
        }
        DeviceModelRank deviceModelRank = ZmDeviceUtils.getDeviceModelRank();
        // High doubles both defaults to 100 and 200, and Medium sets 75 and 150. Any other rank,
        // including null, keeps 50 and 100.
        if (deviceModelRank == DeviceModelRank.High) {
            deviceLimit = 100;
            deviceMaxLimit = 200;
        } else if (deviceModelRank == DeviceModelRank.Medium) {
            deviceLimit = 75;
            deviceMaxLimit = 150;
        } else {
            deviceLimit = 50;
            deviceMaxLimit = 100;
        }
        // Set only after both limits are assigned, so every later call returns at the guard
        // without querying the rank again.
        initialized = true;
    }
}
