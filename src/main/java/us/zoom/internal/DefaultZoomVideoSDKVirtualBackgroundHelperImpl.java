/*
 * Answers every virtual background call as if the feature were absent. The query calls report it
 * unsupported, with nothing selected and an empty list, and each call that would change a
 * background returns Errors_Load_Module_Error without touching any state.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundHelper;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundItem;

/**
 * Used when the native core offers no virtual background helper: virtual backgrounds are not
 * available.
 */
public class DefaultZoomVideoSDKVirtualBackgroundHelperImpl implements ZoomVideoSDKVirtualBackgroundHelper {
    @Override
    public boolean isSupportVirtualBackground() {
        return false;
    }

    @Override
    public ZoomVideoSDKVirtualBackgroundItem addVirtualBackgroundItem(String imagePath) {
        // Null means no item was added, so callers must check the result before using it.
        return null;
    }

    @Override
    public int removeVirtualBackgroundItem(ZoomVideoSDKVirtualBackgroundItem item) {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }

    @Override
    public List<ZoomVideoSDKVirtualBackgroundItem> getVirtualBackgroundItemList() {
        // A fresh empty list rather than null, so callers can iterate it without a null check.
        return new ArrayList<>();
    }

    @Override
    public int setVirtualBackgroundItem(ZoomVideoSDKVirtualBackgroundItem item) {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }

    @Override
    public ZoomVideoSDKVirtualBackgroundItem getSelectedVirtualBackgroundItem() {
        return null;
    }
}
