/*
 * One virtual background's type, image path and name, and whether it can be deleted.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKVirtualBackgroundItem {
    ZoomVideoSDKVirtualBackgroundDataType getType();

    String getImageFilePath();

    String getImageName();

    boolean canVirtualBackgroundBeDeleted();
}
