/*
 * Sends a text command over the native command channel, rejecting a null or empty command with
 * Errors_Invalid_Parameter before any native call.
 */
package us.zoom.internal;

import android.text.TextUtils;

import us.zoom.sdk.ZoomVideoSDKCmdChannel;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKCmdChannelImpl implements ZoomVideoSDKCmdChannel {
    @Override
    public int sendCommand(ZoomVideoSDKUser to, String command) {
        if(TextUtils.isEmpty(command)) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        // A null recipient is sent as handle 0 instead of failing on the cast.
        long receiver = to != null ? ((ZoomVideoSDKUserImpl)to).getNativeHandle() : 0;
        return IZoomVideoSDKCmdChannel.sendCommand(IZoomVideoSDK.getCmdChannel(), receiver, command);
    }
}
