/*
 * Implements the session interface by forwarding each call to a native static method, fetching the
 * session handle from IZoomVideoSDK.getSessionInfo() each time instead of caching it. Native user
 * handles come back as longs and are turned into ZoomVideoSDKUser objects by
 * JNIMappingHelper.getUserByHandle. The statistics methods each create a fresh JNIOutPut, let
 * native fill its fields, then copy the send and receive parts into an info object. Strings,
 * numbers and result codes from native are returned without conversion.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKSessionASVStatisticInfo;
import us.zoom.sdk.ZoomVideoSDKSessionAudioStatisticInfo;
import us.zoom.sdk.ZoomVideoSDKSessionType;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKSessionImpl implements ZoomVideoSDKSession {
    private static final String TAG = "ZoomVideoSDKSessionImpl";

    @Override
    public long getMaxTransferFileSize() {
        return IZoomVideoSDKSession.getMaxTransferFileSize(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public ZoomVideoSDKUser getMySelf() {
        // Native returns a handle, and the mapping helper supplies the matching Java user object.
        long userHandle = IZoomVideoSDKSession.getMyself(IZoomVideoSDK.getSessionInfo());
        return JNIMappingHelper.getUserByHandle(userHandle);
    }

    @Override
    public List<ZoomVideoSDKUser> getRemoteUsers() {
        List<Long> ids = IZoomVideoSDKSession.getRemoteUsers(IZoomVideoSDK.getSessionInfo());
        List<ZoomVideoSDKUser> remoteUsers = new ArrayList<>();
        // A null or empty id list yields an empty list, so callers never get null from this
        // method.
        if (ids != null && !ids.isEmpty()) {
            for (long id : ids) {
                // Each handle is resolved through the mapping helper, and whatever it returns,
                // including a possible null, is added as is.
                remoteUsers.add(JNIMappingHelper.getUserByHandle(id));
            }
        }
        return remoteUsers;
    }

    @Override
    public ZoomVideoSDKSessionAudioStatisticInfo getSessionAudioStatisticInfo() {
        // A new output object per call means concurrent calls never share one result buffer.
        JNIOutPut outPut = new JNIOutPut();
        IZoomVideoSDKSession.getSessionAudioStatisticInfo(IZoomVideoSDK.getSessionInfo(), outPut);
        // Audio uses the audio_send_info and audio_recv_info fields, unlike share and video, which
        // use send_info and recv_info.
        return new ZoomVideoSDKSessionAudioStatisticInfoImpl(outPut.audio_send_info, outPut.audio_recv_info);
    }

    @Override
    public ZoomVideoSDKUser getSessionHost() {
        // The host handle is resolved the same way as in getMySelf.
        return JNIMappingHelper.getUserByHandle(IZoomVideoSDKSession.getSessionHost(IZoomVideoSDK.getSessionInfo()));
    }

    @Override
    public String getSessionHostName() {
        return IZoomVideoSDKSession.getSessionHostName(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public String getSessionID() {
        return IZoomVideoSDKSession.getSessionID(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public String getSessionName() {
        return IZoomVideoSDKSession.getSessionName(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public long getSessionNumber() {
        return IZoomVideoSDKSession.getSessionNumber(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public String getSessionPassword() {
        return IZoomVideoSDKSession.getSessionPassword(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public String getSessionPhonePasscode() {
        return IZoomVideoSDKSession.getSessionPhonePasscode(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public ZoomVideoSDKSessionASVStatisticInfo getSessionShareStatisticInfo() {
        JNIOutPut outPut = new JNIOutPut();
        IZoomVideoSDKSession.getSessionShareStatisticInfo(IZoomVideoSDK.getSessionInfo(), outPut);
        // Share and video statistics fill the same send_info and recv_info fields, each in its own
        // JNIOutPut.
        return new ZoomVideoSDKSessionASVStatisticInfoImpl(outPut.send_info, outPut.recv_info);
    }

    @Override
    public ZoomVideoSDKSessionType getSessionType() {
        int sessionType = IZoomVideoSDKSession.getSessionType(IZoomVideoSDK.getSessionInfo());
        // Example: 0 maps to MainSession, while 1 or any other value, including an unexpected one,
        // maps to SubSession.
        return sessionType == 0 ? ZoomVideoSDKSessionType.ZoomVideoSDKSessionType_MainSession : ZoomVideoSDKSessionType.ZoomVideoSDKSessionType_SubSession;
    }

    @Override
    public ZoomVideoSDKSessionASVStatisticInfo getSessionVideoStatisticInfo() {
        JNIOutPut outPut = new JNIOutPut();
        IZoomVideoSDKSession.getSessionVideoStatisticInfo(IZoomVideoSDK.getSessionInfo(), outPut);
        return new ZoomVideoSDKSessionASVStatisticInfoImpl(outPut.send_info, outPut.recv_info);
    }

    @Override
    public String getTransferFileTypeWhiteList() {
        // The allowed-type list comes back as a single string in native format, with no parsing
        // here.
        return IZoomVideoSDKSession.getTransferFileTypeWhiteList(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public boolean isFileTransferEnable() {
        return IZoomVideoSDKSession.isFileTransferEnable(IZoomVideoSDK.getSessionInfo());
    }

    @Override
    public int transferFile(String filePath) {
        // The path goes to native unchanged, and the int result code is returned.
        return IZoomVideoSDKSession.transferFile(IZoomVideoSDK.getSessionInfo(), filePath);
    }
}
