/*
 * Forwards each CRC call to the native CRC helper, fetched again from IZoomVideoSDK on every call,
 * and returns its result unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKCRCHelper;

public class ZoomVideoSDKCRCHelperImpl implements ZoomVideoSDKCRCHelper{
    private static final String TAG = ZoomVideoSDKCRCHelperImpl.class.getSimpleName();

    @Override
    public int callCRCDevice(String sipNumber, ZoomVideoSDKCRCProtocol callProtocol) {
        // The protocol enum is sent by ordinal, so its constant order must match the native
        // numbering. A null protocol throws here.
        return IZoomVideoSDKCRCHelper.callCRCDevice(IZoomVideoSDK.getCRCHelper(), sipNumber, callProtocol.ordinal());
    }

    @Override
    public int cancelCallCRCDevice() {
        return IZoomVideoSDKCRCHelper.cancelCallCRCDevice(IZoomVideoSDK.getCRCHelper());
    }

    @Override
    public boolean isCRCEnabled() {
        return IZoomVideoSDKCRCHelper.isCRCEnabled(IZoomVideoSDK.getCRCHelper());
    }

    @Override
    public String getSessionSIPAddress() {
        return IZoomVideoSDKCRCHelper.getSessionSIPAddress(IZoomVideoSDK.getCRCHelper());
    }
}
