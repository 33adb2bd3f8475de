package us.zoom.video_sdk;

import android.graphics.drawable.Drawable;

public interface ResourceProvider {
    Class<?> getResourceClass(int resourceId);
    Object decodeObject(byte[] data);
    String getResourceString(int resourceId, boolean placeholder);
    String[] getStringArray();
    boolean isTwEmojiLibEnabled();
    boolean isBlurSnapshotEnabled();
    boolean isFilterTWEmojiEnabled();
    boolean hasZoomMessenger();
    String getName();
    boolean isMainBoardInitialized();
    Drawable getDrawable(int resourceId, DeviceInfo deviceInfo);
}
