/*
 * Declares what an implementation supplies to the SDK: a class per process type, decoded objects,
 * strings and drawables chosen by account status, and several feature flags.
 */
package us.zoom.video_sdk;

import android.graphics.drawable.Drawable;

public interface ResourceProvider {
    Class<?> getResourceClass(int processType);
    Object decodeObject(byte[] data);
    String getResourceString(int accountStatus, boolean isExternalUser);
    String[] getStringArray();
    boolean isTwEmojiLibEnabled();
    boolean isBlurSnapshotEnabled();
    boolean isFilterTWEmojiEnabled();
    boolean hasZoomMessenger();
    String getName();
    boolean isMainBoardInitialized();
    Drawable getDrawable(int accountStatus, DeviceInfo deviceInfo);
}
