/*
 * Forwards chat operations to the native chat helper, fetched from IZoomVideoSDK on each call, and
 * returns its int codes or booleans unchanged. Enums cross as ordinals in both directions:
 * changeChatPrivilege sends privilegeType.ordinal(), and getChatPrivilege maps the returned int
 * back through JNIMappingHelper. A recipient is passed as the native handle of its user object.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKChatHelper;
import us.zoom.sdk.ZoomVideoSDKChatPrivilegeType;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKChatHelperImpl implements ZoomVideoSDKChatHelper {
    private static final String TAG = ZoomVideoSDKChatHelperImpl.class.getSimpleName();

    @Override
    public boolean canChatMessageBeDeleted(String msgID) {
        return IZoomVideoSDKChatHelper.canChatMessageBeDeleted(IZoomVideoSDK.getChatHelper(), msgID);
    }

    @Override
    public int changeChatPrivilege(ZoomVideoSDKChatPrivilegeType privilegeType) {
        // A null privilegeType throws here, before any native call.
        return IZoomVideoSDKChatHelper.changeChatPrivilege(IZoomVideoSDK.getChatHelper(), privilegeType.ordinal());
    }

    @Override
    public int deleteChatMessage(String msgID) {
        return IZoomVideoSDKChatHelper.deleteChatMessage(IZoomVideoSDK.getChatHelper(), msgID);
    }

    @Override
    public ZoomVideoSDKChatPrivilegeType getChatPrivilege() {
        int privilege = IZoomVideoSDKChatHelper.getChatPrivilege(IZoomVideoSDK.getChatHelper());
        return JNIMappingHelper.mappingChatPrivilegeType(privilege);
    }

    @Override
    public boolean isChatDisabled() {
        return IZoomVideoSDKChatHelper.isChatDisabled(IZoomVideoSDK.getChatHelper());
    }

    @Override
    public boolean isPrivateChatDisabled() {
        return IZoomVideoSDKChatHelper.isPrivateChatDisabled(IZoomVideoSDK.getChatHelper());
    }

    @Override
    public int sendChatToAll(String msgContent) {
        return IZoomVideoSDKChatHelper.sendChatToAll(IZoomVideoSDK.getChatHelper(), msgContent);
    }

    @Override
    public int sendChatToUser(ZoomVideoSDKUser to, String msgContent) {
        // The cast requires a ZoomVideoSDKUserImpl, so other user types throw ClassCastException
        // and a null user throws NullPointerException. sendCommand in the command channel instead
        // maps a null user to handle 0.
        long receiver = ((ZoomVideoSDKUserImpl)to).getNativeHandle();
        return IZoomVideoSDKChatHelper.sendChatToUser(IZoomVideoSDK.getChatHelper(), receiver, msgContent);
    }
}
