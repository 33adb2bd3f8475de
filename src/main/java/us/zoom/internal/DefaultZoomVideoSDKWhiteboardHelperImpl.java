/*
 * A ZoomVideoSDKWhiteboardHelper whose methods ignore their arguments and do no work. Each
 * int-returning action reports Errors_Load_Module_Error, and each capability or state check
 * returns false.
 */
package us.zoom.internal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKExportFormat;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;

public class DefaultZoomVideoSDKWhiteboardHelperImpl implements ZoomVideoSDKWhiteboardHelper
{

    /**
     * Nothing is attached to the container and the owner is not kept, so unSubscribeWhiteboard
     * needs no earlier subscribe.
     */
    @Override
    public int subscribeWhiteboard(@NonNull FragmentActivity owner, @NonNull ViewGroup container) {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }

    @Override
    public int unSubscribeWhiteboard(@NonNull FragmentActivity owner) {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }

    @Override
    public boolean isOtherSharingWhiteboard() {
        return false;
    }

    /**
     * Both share checks return false, which matches the error that the start and stop calls give.
     */
    @Override
    public boolean canStartShareWhiteboard() {
        return false;
    }

    @Override
    public int startShareWhiteboard() {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }

    @Override
    public boolean canStopShareWhiteboard() {
        return false;
    }

    @Override
    public int stopShareWhiteboard() {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }

    @Override
    public int exportWhiteboard(ZoomVideoSDKExportFormat format) {
        return ZoomVideoSDKErrors.Errors_Load_Module_Error;
    }
}
