/*
 * Static facade that hands each device query to the matching SystemApiUtils method, so caching and
 * failure handling are the same as there. getLanguage repeats SystemApiUtils.getLanguage's logic
 * inline.
 */
package us.zoom.video_sdk;

import us.zoom.libtools.utils.ZmLocaleUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class SystemInfoProvider {
    public final static String logTag = "SystemInfoAcquisition";


    public static String getSimCountry() {
        return SystemApiUtils.getSimCountryIso();
    }
    public static String getDeviceName(){
      return SystemApiUtils.getDeviceName();
    }
    public static String getHardwareFingerprint(){
      return SystemApiUtils.getHardwareFingerprint();
    }

    public static String getLanguage() {
        return ZmStringUtils.safeString(ZmLocaleUtils.getLocalDefault().getLanguage());
    }


    /**
     * Failures reach the default uncaught exception handler inside SystemApiUtils.getDeviceId and
     * yield an empty string.
     */
    public static String getDeviceId() {
        return SystemApiUtils.getDeviceId();
    }

    public static String[] getCarrierInfo() {
        return SystemApiUtils.getCarrierInfo();
    }

    public static String getDisplaySize() {
        return SystemApiUtils.getDisplaySize();
    }
}
