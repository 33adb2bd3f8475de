/*
 * Exposes a sub-session user's GUID and name by passing its stored native handle to static
 * ISubSessionUser calls.
 */
package us.zoom.internal;

import us.zoom.sdk.SubSessionUser;

public class SubSessionUserImpl implements SubSessionUser {
    /**
     * Immutable and not checked for zero before use.
     */
    private final long nativeHandle;

    public SubSessionUserImpl(long handle) {
        this.nativeHandle = handle;
    }

    @Override // us.zoom.sdk.SubSessionUser
    public String getUserGUID() {
        return ISubSessionUser.getUserGUID(this.nativeHandle);
    }

    @Override // us.zoom.sdk.SubSessionUser
    public String getUserName() {
        return ISubSessionUser.getUserName(this.nativeHandle);
    }
}
