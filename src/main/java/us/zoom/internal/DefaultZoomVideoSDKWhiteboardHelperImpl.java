package us.zoom.internal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import us.zoom.sdk.ZoomVideoSDKExportFormat;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;

public class DefaultZoomVideoSDKWhiteboardHelperImpl implements ZoomVideoSDKWhiteboardHelper
{

    @Override
    public int subscribeWhiteboard(@NonNull FragmentActivity owner, @NonNull ViewGroup container) {
        return 5;
    }

    @Override
    public int unSubscribeWhiteboard(@NonNull FragmentActivity owner) {
        return 5;
    }

    @Override
    public boolean isOtherSharingWhiteboard() {
        return false;
    }

    @Override
    public boolean canStartShareWhiteboard() {
        return false;
    }

    @Override
    public int startShareWhiteboard() {
        return 5;
    }

    @Override
    public boolean canStopShareWhiteboard() {
        return false;
    }

    @Override
    public int stopShareWhiteboard() {
        return 5;
    }

    @Override
    public int exportWhiteboard(ZoomVideoSDKExportFormat format) {
        return 5;
    }
}
