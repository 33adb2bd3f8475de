/*
 * Wraps a received file's native handle for the SDK. Each new instance is registered in a static
 * list through track, and onClean hands that list to clean.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKReceiveFile;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKReceiveFileImpl extends ZoomVideoSDKFileTransferBaseInfoImpl implements ZoomVideoSDKReceiveFile {
    /**
     * Shared by every instance; track and clean from the base class manage it.
     */
    private static final List<ZoomVideoSDKReceiveFileImpl> files = new ArrayList<>();

    public ZoomVideoSDKReceiveFileImpl(long handle) {
        super(handle);
        track(files, this);
    }

    public static void onClean() {
        clean(files);
    }

    @Override
    public int startReceive(String path) {
        // A zero nativeHandle from the base class gives Errors_Wrong_Usage without a native call.
        if (nativeHandle == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        return ZoomVideoSDKReceiveFileJNI.startReceive(nativeHandle, path);
    }

    @Override
    public int cancelReceive() {
        if (nativeHandle == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        return ZoomVideoSDKReceiveFileJNI.cancelReceive(nativeHandle);
    }

    @Override
    public ZoomVideoSDKUser getSender() {
        if (nativeHandle == 0) {
            return null;
        }
        // The sender handle is resolved to the SDK user object through JNIMappingHelper.
        return JNIMappingHelper.getUserByHandle(ZoomVideoSDKReceiveFileJNI.getSender(nativeHandle));
    }
}
