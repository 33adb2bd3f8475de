/*
 * Describes the device the SDK runs on (model, OS name, brand, tablet or TV form, log folder,
 * hardware fingerprint and device name) and supplies a default Android implementation. An
 * implementer has to provide only the eight abstract methods. The default methods are alternative
 * names that forward to those abstract methods, except getGPUModel, which reads ZmDeviceUtils
 * directly. DefaultDeviceInfo fills the abstract methods from Build, ZmDeviceUtils, ZmAppUtils and
 * SystemApiUtils.
 */
package us.zoom.video_sdk;

import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public interface DeviceAdapter {
    String getModel();
    boolean isTablet();
    String getOsName();
    String getBrand();
    boolean isTabletOrTv();

    String getLogPath();
    String getHardwareFingerprint();
    String getDeviceName();

    default boolean isTabletNew() {
        return isTablet();
    }

    default boolean isTabletOrTV() {
        return isTabletOrTv();
    }

    default String getLogParentPath() {
        return getLogPath();
    }

    /**
     * The GPU model is not one of the abstract methods, so every implementation reports the same
     * ZmDeviceUtils value unless it overrides this method.
     */
    default String getGPUModel() {
        return ZmDeviceUtils.getGpuModel();
    }

    class DefaultDeviceInfo implements DeviceAdapter {
        @Override
        public String getModel() {
            // Starts as "" so that a failure while reading or trimming MODEL still returns an
            // empty string rather than throwing to the caller.
            String ret = "";
            try {
                ret = ZmStringUtils.safeString(android.os.Build.MODEL);
                ret = ret.trim();
            } catch (Throwable t) {
                // The throwable goes to the process's default uncaught-exception handler instead
                // of being rethrown, and the method then falls through to return ret.
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t);
            }
            return ret;
        }

        @Override
        public boolean isTablet() {
            return ZmDeviceUtils.isTabletNew();
        }

        @Override
        public String getOsName()
        {
            return "Android";
        }

        @Override
        public String getBrand() {
            // This implementation always reports an empty brand.
            return "";
        }

        @Override
        public boolean isTabletOrTv() {
            return ZmDeviceUtils.isTabletOrTV();
        }

        @Override
        public String getLogPath() {
            return ZmAppUtils.getLogParentPath();
        }

        @Override
        public String getHardwareFingerprint() {
            return SystemApiUtils.getHardwareFingerprint();
        }

        @Override
        public String getDeviceName() {
            return SystemApiUtils.getDeviceName();
        }
    }
}
