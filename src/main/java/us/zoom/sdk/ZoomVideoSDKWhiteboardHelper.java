/*
 * Shows a whiteboard inside an activity's container through subscribe and unsubscribe, starts and
 * stops sharing it with checks for whether each is allowed, tells whether someone else shares, and
 * exports it.
 */
package us.zoom.sdk;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public interface ZoomVideoSDKWhiteboardHelper {
    int subscribeWhiteboard(FragmentActivity owner, ViewGroup container);

    int unSubscribeWhiteboard(FragmentActivity owner);

    boolean isOtherSharingWhiteboard();

    boolean canStartShareWhiteboard();

    int startShareWhiteboard();

    boolean canStopShareWhiteboard();

    int stopShareWhiteboard();

    int exportWhiteboard(ZoomVideoSDKExportFormat format);
}
