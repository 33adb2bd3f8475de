/*
 * Wraps a one-shot native help request. The two getters read the requesting user's name and the
 * sub-session name. The first call to ignore or joinSubSessionByUserRequest answers the request
 * and then zeroes the handle, after which every method takes its invalid path.
 */
package us.zoom.internal;

import us.zoom.sdk.SubSessionUserHelpRequestHandler;
import us.zoom.sdk.ZoomVideoSDKErrors;

public class SubSessionUserHelpRequestHandlerImpl implements SubSessionUserHelpRequestHandler {
    private long nativeHandle;

    public SubSessionUserHelpRequestHandlerImpl(long handle) {
        this.nativeHandle = handle;
    }

    /**
     * A zero handle, whether passed to the constructor or set after an answer, marks the request
     * as spent.
     */
    private boolean isInvalid() {
        return this.nativeHandle == 0;
    }

    @Override // us.zoom.sdk.SubSessionUserHelpRequestHandler
    public String getRequestSubSessionName() {
        if (isInvalid()) {
            return "";
        }
        return ISubSessionUserHelpRequestHandler.getRequestSubSessionName(this.nativeHandle);
    }

    @Override // us.zoom.sdk.SubSessionUserHelpRequestHandler
    public String getRequestUserName() {
        if (isInvalid()) {
            return "";
        }
        return ISubSessionUserHelpRequestHandler.getRequestUserName(this.nativeHandle);
    }

    @Override // us.zoom.sdk.SubSessionUserHelpRequestHandler
    public int ignore() {
        if (isInvalid()) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        int ret = ISubSessionUserHelpRequestHandler.ignore(this.nativeHandle);
        // Cleared even when the native result reports failure. For example, ignore() followed by
        // joinSubSessionByUserRequest() gives the native code first and Errors_Wrong_Usage second,
        // and both getters then return an empty string.
        this.nativeHandle = 0L;
        return ret;
    }

    @Override // us.zoom.sdk.SubSessionUserHelpRequestHandler
    public int joinSubSessionByUserRequest() {
        if (isInvalid()) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        int ret = ISubSessionUserHelpRequestHandler.joinSubSessionByUserRequest(this.nativeHandle);
        this.nativeHandle = 0L;
        return ret;
    }
}
