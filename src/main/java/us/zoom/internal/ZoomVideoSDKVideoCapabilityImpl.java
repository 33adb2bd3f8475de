/*
 * Reads width, height and frame from its VideoCapabilityItem on each call. The item is kept rather
 * than copied, so later changes to its fields show through.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKVideoCapability;

public class ZoomVideoSDKVideoCapabilityImpl implements ZoomVideoSDKVideoCapability {
    private final VideoCapabilityItem item;

    public ZoomVideoSDKVideoCapabilityImpl(VideoCapabilityItem item) {
        this.item = item;
    }

    @Override
    public int getWidth() {
        return item.width;
    }

    @Override
    public int getHeight() {
        return item.height;
    }

    @Override
    public int getFrame() {
        return item.frame;
    }
}
