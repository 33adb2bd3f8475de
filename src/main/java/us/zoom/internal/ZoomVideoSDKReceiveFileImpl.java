package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKReceiveFile;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKReceiveFileImpl extends ZoomVideoSDKFileTransferBaseInfoImpl implements ZoomVideoSDKReceiveFile {
    private static final List<ZoomVideoSDKReceiveFileImpl> files = new ArrayList<>();

    public ZoomVideoSDKReceiveFileImpl(long handle) {
        super(handle);
        synchronized (files) {
            files.add(this);
        }
    }

    /**
     * The session's transfers end with it: their native handles are no longer used.
     */
    public static void onClean() {
        synchronized (files) {
            for (ZoomVideoSDKReceiveFileImpl file : files) {
                file.nativeHandle = 0;
            }
            files.clear();
        }
    }

    @Override
    public int startReceive(String path) {
        if (nativeHandle == 0) {
            return 1;
        }
        return ZoomVideoSDKReceiveFileJNI.startReceive(nativeHandle, path);
    }

    @Override
    public int cancelReceive() {
        if (nativeHandle == 0) {
            return 1;
        }
        return ZoomVideoSDKReceiveFileJNI.cancelReceive(nativeHandle);
    }

    @Override
    public ZoomVideoSDKUser getSender() {
        if (nativeHandle == 0) {
            return null;
        }
        return JNIMappingHelper.getUserByHandle(ZoomVideoSDKReceiveFileJNI.getSender(nativeHandle));
    }
}
