package us.zoom.video_sdk;

import android.os.Build;

import us.zoom.libtools.utils.ZmStringUtils;

/** The device brand an SDK adapter reports. */
public class SdkBrandProvider {

    public static String getBrand() {
        return ZmStringUtils.safeString(Build.BRAND);
    }
}
