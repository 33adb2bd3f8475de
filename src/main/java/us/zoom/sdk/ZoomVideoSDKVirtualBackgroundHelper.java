/*
 * Manages virtual backgrounds: checks support, adds an item from an image path, removes items,
 * lists them, and selects or reads the current one.
 */
package us.zoom.sdk;

import java.util.List;

public interface ZoomVideoSDKVirtualBackgroundHelper {
    boolean isSupportVirtualBackground();

    ZoomVideoSDKVirtualBackgroundItem addVirtualBackgroundItem(String imagePath);

    int removeVirtualBackgroundItem(ZoomVideoSDKVirtualBackgroundItem item);

    List<ZoomVideoSDKVirtualBackgroundItem> getVirtualBackgroundItemList();

    int setVirtualBackgroundItem(ZoomVideoSDKVirtualBackgroundItem item);

    ZoomVideoSDKVirtualBackgroundItem getSelectedVirtualBackgroundItem();
}
