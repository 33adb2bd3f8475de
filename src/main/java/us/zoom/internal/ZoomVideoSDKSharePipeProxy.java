package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKRawDataType;

public class ZoomVideoSDKSharePipeProxy extends ZoomVideoSDKRawDataPipeProxy {
    public ZoomVideoSDKSharePipeProxy(ZoomVideoSDKUserImpl user, long pipe, long delegate) {
        super(user, pipe, delegate);
    }

    public ZoomVideoSDKSharePipeProxy(ZoomVideoSDKUserImpl user) {
        super(user);
    }

    @Override
    public ZoomVideoSDKRawDataType getRawdataType() {
        return ZoomVideoSDKRawDataType.RAW_DATA_TYPE_SHARE;
    }
}
