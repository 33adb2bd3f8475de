/*
 * Forwards a sub-session participant's help request and return-to-main-session request to native
 * code, passing the handle given at construction and returning the native int result unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSubSessionParticipant;

public class ZoomVideoSDKSubSessionParticipantImpl implements ZoomVideoSDKSubSessionParticipant {
    private final long nativeHandle;

    public ZoomVideoSDKSubSessionParticipantImpl(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public int requestForHelp() {
        return IZoomVideoSDKSubSessionParticipant.requestForHelp(nativeHandle);
    }

    @Override
    public int returnToMainSession() {
        return IZoomVideoSDKSubSessionParticipant.returnToMainSession(nativeHandle);
    }
}
