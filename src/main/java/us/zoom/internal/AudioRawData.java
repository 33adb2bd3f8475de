/*
 * Static bridge that reads audio frame data through an opaque long handle. The class holds no
 * state. Each public method passes its handle unchanged to a matching private native method and
 * returns that result as is.
 */
package us.zoom.internal;

import java.nio.ByteBuffer;

public class AudioRawData {
    public static boolean canAddRef(long handle) {
        return canAddRefImpl(handle);
    }

    public static boolean addRef(long handle) {
        return addRefImpl(handle);
    }

    public static int release(long handle) {
        return releaseImpl(handle);
    }

    public static ByteBuffer getBuffer(long handle) {
        return getBufferImpl(handle);
    }

    public static int getBufferLen(long handle) {
        return getBufferLenImpl(handle);
    }

    public static int getSampleRate(long handle) {
        return getSampleRateImpl(handle);
    }

    public static int getChannelNum(long handle) {
        return getChannelNumImpl(handle);
    }

    public static long getTimeStamp(long handle) {
        return getTimeStampImpl(handle);
    }

    /**
     * These natives resolve from a loaded native library. Calling any wrapper before that library
     * is loaded throws UnsatisfiedLinkError.
     */
    private static native boolean canAddRefImpl(long handle);

    private static native boolean addRefImpl(long handle);

    private static native int releaseImpl(long handle);

    private static native ByteBuffer getBufferImpl(long handle);

    private static native int getBufferLenImpl(long handle);

    private static native int getSampleRateImpl(long handle);

    private static native int getChannelNumImpl(long handle);

    private static native long getTimeStampImpl(long handle);
}
