/*
 * Decides whether full-HD video is allowed: it logs the model and manufacturer, then answers true
 * only when the manufacturer equals "Oculus", ignoring case.
 */
package us.zoom.video_sdk;

import android.os.Build;

import us.zoom.core.helper.ZMLog;

public class FullHdSupport {
    public static boolean isFullHdSupported() {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        ZMLog.d("DeviceInfo", "isDeviceSupportFullHD MODEL:" + model + " MANUFACTURER:" + manufacturer);
        return manufacturer.equalsIgnoreCase("Oculus");
    }
}
