/*
 * Keeps per-call bookkeeping as the OkHttp request tag. The static helpers fetch that tag from a
 * Call's request and read or update it, and quietly do nothing when the call, request or tag is
 * missing or of another type. Fields are volatile because they are written on the sending thread
 * and read or written on OkHttp callback threads.
 */
package com.ixtazo.plugins.oshttp.engines.requester;

import okhttp3.Call;
import okhttp3.Request;

public class OSCallState {
    private volatile boolean aborted;
    private volatile Long timeout;
    private volatile Long initialTimestamp;
    private volatile Long finalTimestamp;

    /**
     * True only when all three values are set, the timeout is positive and elapsed time exceeds
     * it; e.g. timeout 5000, start 1000 and end 6500 give 5500 > 5000, true, while end 6000 gives
     * exactly 5000, false.
     */
    private boolean hasTimedOut() {
        return initialTimestamp != null && finalTimestamp != null && timeout != null
            && timeout > 0
            && (finalTimestamp - initialTimestamp > timeout);
    }

    /**
     * A null result means "no state", and every caller treats that as false or as nothing to set.
     */
    private static OSCallState getState(Call call) {
        Request request = call != null ? call.request() : null;
        Object tagObject = request != null ? request.tag() : null;
        return tagObject instanceof OSCallState ? (OSCallState)tagObject : null;
    }

    public static boolean isAborted(Call call) {
        OSCallState state = getState(call);
        return state != null && state.aborted;
    }

    public static boolean hasTimedOut(Call call) {
        OSCallState state = getState(call);
        return state != null && state.hasTimedOut();
    }

    static void setAborted(Call call, boolean value) {
        OSCallState state = getState(call);
        if (state != null) {
            state.aborted = value;
        }
    }

    static void setTimeout(Call call, Long value) {
        OSCallState state = getState(call);
        if (state != null) {
            state.timeout = value;
        }
    }

    static void setInitialTimestamp(Call call, Long value) {
        OSCallState state = getState(call);
        if (state != null) {
            state.initialTimestamp = value;
        }
    }

    static void setFinalTimestamp(Call call, Long value) {
        OSCallState state = getState(call);
        if (state != null) {
            state.finalTimestamp = value;
        }
    }
}
