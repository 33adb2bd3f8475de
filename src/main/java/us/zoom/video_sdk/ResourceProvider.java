package us.zoom.video_sdk;

import android.graphics.drawable.Drawable;

public interface ResourceProvider {
    Class<?> getResourceClass(int resourceId);
    Object decodeObject(byte[] data);
    String getResourceString(int resourceId, boolean placeholder);
    String[] getStringArray();
    boolean isEnabledFlagOne();
    boolean isEnabledFlagTwo();
    boolean isEnabledFlagThree();
    boolean isEnabledFlagFour();
    String getName();
    boolean isEnabledFlagFive();
    Drawable getDrawable(int resourceId, DeviceInfo deviceInfo);
}
