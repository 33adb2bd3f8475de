/*
 * Raw data pipe proxy for share streams: it passes the user, pipe and share action handles to the
 * base class and reports its raw data type as share.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKRawDataType;

public class ZoomVideoSDKSharePipeProxy extends ZoomVideoSDKRawDataPipeProxy {
    public ZoomVideoSDKSharePipeProxy(ZoomVideoSDKUserImpl user, long pipe, long shareAction) {
        super(user, pipe, shareAction);
    }

    public ZoomVideoSDKSharePipeProxy(ZoomVideoSDKUserImpl user) {
        super(user);
    }

    @Override
    public ZoomVideoSDKRawDataType getRawdataType() {
        return ZoomVideoSDKRawDataType.RAW_DATA_TYPE_SHARE;
    }
}
