/*
 * A fixed pair of flags, whether a video device exists and whether video is on, stored at
 * construction and returned unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKVideoStatus;

public class ZoomVideoSDKVideoStatusImpl implements ZoomVideoSDKVideoStatus {
    private final boolean hasVideoDevice;
    private final boolean isOn;

    public ZoomVideoSDKVideoStatusImpl(boolean hasVideoDevice, boolean isOn) {
        this.hasVideoDevice = hasVideoDevice;
        this.isOn = isOn;
    }

    @Override
    public boolean isHasVideoDevice() {
        return hasVideoDevice;
    }

    @Override
    public boolean isOn() {
        return isOn;
    }
}
