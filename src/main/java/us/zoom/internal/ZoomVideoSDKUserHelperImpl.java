/*
 * Carries out host-side actions on users by calling the native user helper, which is fetched again
 * from IZoomVideoSDK.getUserHelper() on each call, and passing the target user's native handle.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKUserHelper;

public class ZoomVideoSDKUserHelperImpl implements ZoomVideoSDKUserHelper {
    private static final String TAG = "ZoomVideoSDKUserHelperImpl";

    @Override
    public boolean changeName(String name, ZoomVideoSDKUser user) {
        // The user argument must be a ZoomVideoSDKUserImpl: any other implementation throws
        // ClassCastException, and a null user throws NullPointerException when getNativeHandle is
        // called.
        return IZoomVideoSDKUserHelper.changeName(IZoomVideoSDK.getUserHelper(),name, ((ZoomVideoSDKUserImpl) user).getNativeHandle());
    }

    @Override
    public boolean makeHost(ZoomVideoSDKUser user) {
        return IZoomVideoSDKUserHelper.makeHost(IZoomVideoSDK.getUserHelper(), ((ZoomVideoSDKUserImpl) user).getNativeHandle());
    }

    @Override
    public boolean makeManager(ZoomVideoSDKUser user) {
        return IZoomVideoSDKUserHelper.makeManager(IZoomVideoSDK.getUserHelper(), ((ZoomVideoSDKUserImpl) user).getNativeHandle());
    }

    @Override
    public boolean reclaimHost() {
        return IZoomVideoSDKUserHelper.reclaimHost(IZoomVideoSDK.getUserHelper());
    }

    @Override
    public boolean removeUser(ZoomVideoSDKUser user) {
        return IZoomVideoSDKUserHelper.removeUser(IZoomVideoSDK.getUserHelper(), ((ZoomVideoSDKUserImpl) user).getNativeHandle());
    }

    @Override
    public int revokeManager(ZoomVideoSDKUser user) {
        // Unlike the other actions here, this returns the native int code rather than a boolean.
        return IZoomVideoSDKUserHelper.revokeManager(IZoomVideoSDK.getUserHelper(), ((ZoomVideoSDKUserImpl) user).getNativeHandle());
    }
}
