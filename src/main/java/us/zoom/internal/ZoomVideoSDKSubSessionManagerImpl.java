/*
 * Wraps one native sub-session manager handle, which is fixed at construction; every call passes
 * that handle to IZoomVideoSDKSubSessionManager and returns its result unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSubSessionManager;

public class ZoomVideoSDKSubSessionManagerImpl implements ZoomVideoSDKSubSessionManager {

    /**
     * Final, so every call on this object goes to the same native manager.
     */
    private final long nativeHandle;
    public ZoomVideoSDKSubSessionManagerImpl(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public int startSubSession() {
        return IZoomVideoSDKSubSessionManager.startSubSession(nativeHandle);
    }

    @Override
    public int stopSubSession() {
        return IZoomVideoSDKSubSessionManager.stopSubSession(nativeHandle);
    }

    @Override
    public int broadcastMessage(String message) {
        return IZoomVideoSDKSubSessionManager.broadcastMessage(nativeHandle, message);
    }

    @Override
    public boolean isSubSessionStarted() {
        return IZoomVideoSDKSubSessionManager.isSubSessionStarted(nativeHandle);
    }

}
