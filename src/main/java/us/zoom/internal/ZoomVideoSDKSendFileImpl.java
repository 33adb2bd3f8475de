/*
 * A file being sent, wrapping a native handle. Each instance adds itself to a static list when
 * created, and onClean hands that list to the base class's clean. Its calls return
 * Errors_Wrong_Usage or null when the handle is 0, and the native result otherwise.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKSendFile;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKSendFileImpl extends ZoomVideoSDKFileTransferBaseInfoImpl implements ZoomVideoSDKSendFile {
    private static final List<ZoomVideoSDKSendFileImpl> files = new ArrayList<>();

    public ZoomVideoSDKSendFileImpl(long handle) {
        super(handle);
        track(files, this);
    }

    public static void onClean() {
        clean(files);
    }

    @Override
    public int cancelSend() {
        if (nativeHandle == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        return ZoomVideoSDKSendFileJNI.cancelSend(nativeHandle);
    }

    @Override
    public ZoomVideoSDKUser getReceiver() {
        if (nativeHandle == 0) {
            return null;
        }
        // The native receiver handle is turned into a user object by JNIMappingHelper.
        return JNIMappingHelper.getUserByHandle(ZoomVideoSDKSendFileJNI.getReceiver(nativeHandle));
    }
}
