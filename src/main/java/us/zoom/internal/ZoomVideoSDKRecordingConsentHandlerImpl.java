/*
 * Forwards a recording consent prompt to its native handle: it looks up the consent type, accepts
 * or declines.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKRecordingConsentHandler;

public class ZoomVideoSDKRecordingConsentHandlerImpl implements ZoomVideoSDKRecordingConsentHandler {
    private final long nativeHandle;

    public ZoomVideoSDKRecordingConsentHandlerImpl(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    public ConsentType getConsentType() {
        // The native int is mapped to ConsentType on each call.
        return JNIMappingHelper.mappingConsentType(IZoomVideoSDKRecordingConsentHandler.getConsentType(nativeHandle));
    }

    @Override
    public boolean accept() {
        return IZoomVideoSDKRecordingConsentHandler.accept(nativeHandle);
    }

    @Override
    public boolean decline() {
        return IZoomVideoSDKRecordingConsentHandler.decline(nativeHandle);
    }
}
