package us.zoom.internal;

import android.graphics.Bitmap;

import java.util.ArrayList;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKMaskHelper;

/**
 * Used when the native core offers no mask helper: masks are not available.
 */
public class DefaultZoomVideoSDKMaskHelperImpl implements ZoomVideoSDKMaskHelper {
    @Override
    public Bitmap generateMask(ArrayList<MaskInfo> maskInfos, int w, int h) {
        return null;
    }

    @Override
    public int setVideoMask(Bitmap preBgBitmap, Bitmap postBgBitmap, boolean autoMask) {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }
}
