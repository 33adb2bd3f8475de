/*
 * Wraps a native sub-session handle as a SubSessionKit, forwarding each query and the join request
 * to static ISubSessionKit calls with that handle.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.SubSessionKit;
import us.zoom.sdk.SubSessionUser;

public class SubSessionKitImpl implements SubSessionKit {
    /**
     * Set once in the constructor and not checked for zero in this class.
     */
    private final long nativeHandle;

    public SubSessionKitImpl(long handle) {
        this.nativeHandle = handle;
    }

    @Override // us.zoom.sdk.SubSessionKit
    public String getSubSessionID() {
        return ISubSessionKit.getSubSessionID(this.nativeHandle);
    }

    @Override // us.zoom.sdk.SubSessionKit
    public String getSubSessionName() {
        return ISubSessionKit.getSubSessionName(this.nativeHandle);
    }

    @Override // us.zoom.sdk.SubSessionKit
    public List<SubSessionUser> getSubSessionUserList() {
        ArrayList<SubSessionUser> users = new ArrayList<>();
        List<Long> subSessionUserList = ISubSessionKit.getSubSessionUserList(this.nativeHandle);
        // A null answer from the native side yields an empty list, so callers never receive null.
        if (subSessionUserList == null) {
            return users;
        }
        for (Long userHandle : subSessionUserList) {
            // Each native user handle becomes one SubSessionUser in the order received, so two
            // handles give a two-element list in the same order.
            users.add(JNIMappingHelper.getSubSessionUser(userHandle));
        }
        return users;
    }

    @Override // us.zoom.sdk.SubSessionKit
    public int joinSubSession() {
        return ISubSessionKit.joinSubSession(this.nativeHandle);
    }
}
