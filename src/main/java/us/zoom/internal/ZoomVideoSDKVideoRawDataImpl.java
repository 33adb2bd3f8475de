/*
 * Holds one video frame: Y, U, V and alpha planes as ByteBuffers, plus stream size, rotation,
 * format, timestamp and the native frame and plane handles, all set at construction. The
 * byte-array getters copy a plane out. addRef, canAddRef and releaseRef drive the native frame's
 * reference count through YUVRawDataI420, and nativeHandle 0 marks a frame with no native frame
 * left.
 */
package us.zoom.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import us.zoom.sdk.ZoomVideoSDKVideoRawData;

public class ZoomVideoSDKVideoRawDataImpl implements ZoomVideoSDKVideoRawData {
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;
    private ByteBuffer alphaBuffer;
    private boolean isLimited;
    private int streamWidth;
    private int streamHeight;
    private int rotation;
    private int format;
    private long timeStamp;
    /**
     * Zero means no native frame. releaseRef sets it to 0 once the count drops to zero; after
     * that, addRef and releaseRef do nothing and canAddRef returns false.
     */
    private long nativeHandle;
    private long nativeYHandle;
    private long nativeUHandle;
    private long nativeVHandle;
    private long nativeAlphaHandle;

    public ZoomVideoSDKVideoRawDataImpl(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, ByteBuffer alphaBuffer, boolean isLimited, int streamWidth, int streamHeight, int rotation, int format, long timeStamp, long nativeHandle, long nativeYHandle, long nativeUHandle, long nativeVHandle, long nativeAlphaHandle) {
        this.yBuffer = yBuffer;
        this.uBuffer = uBuffer;
        this.vBuffer = vBuffer;
        this.alphaBuffer = alphaBuffer;
        this.isLimited = isLimited;
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.rotation = rotation;
        this.format = format;
        this.timeStamp = timeStamp;
        this.nativeHandle = nativeHandle;
        this.nativeYHandle = nativeYHandle;
        this.nativeUHandle = nativeUHandle;
        this.nativeVHandle = nativeVHandle;
        this.nativeAlphaHandle = nativeAlphaHandle;
    }


    /**
     * Copies a plane from position 0 up to the buffer's limit, then rewinds it again so the shared
     * ByteBuffer stays at the start for getyBuffer callers. For a buffer with limit 16 and
     * position 8 this returns 16 bytes, not 8. Calling position through Buffer binds to
     * Buffer.position(int), which every runtime has, rather than the ByteBuffer override added in
     * Java 9. A null plane gives null.
     */
    private byte[] getArrayByVBuffer(ByteBuffer buffer) {

        if (buffer == null) {
            return null;
        }

        ((Buffer) buffer).position(0);
        int remaining = buffer.remaining();
        byte[] newBytes = new byte[remaining];
        buffer.get(newBytes, 0, remaining);
        ((Buffer) buffer).position(0);
        return newBytes;
    }

    @Override
    public void addRef() {
        if (nativeHandle == 0) {
            return;
        }
        YUVRawDataI420.addRef(nativeHandle);
    }

    @Override
    public boolean canAddRef() {
        if (nativeHandle == 0) {
            return false;
        }
        return YUVRawDataI420.canAddRef(nativeHandle);
    }

    @Override
    public ByteBuffer getAlphaBuffer() {
        return alphaBuffer;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public long getNativeUBuffer() {
        return nativeUHandle;
    }

    @Override
    public long getNativeVBuffer() {
        return nativeVHandle;
    }

    @Override
    public long getNativeYBuffer() {
        return nativeYHandle;
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    @Override
    public int getStreamHeight() {
        return streamHeight;
    }

    @Override
    public int getStreamWidth() {
        return streamWidth;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public byte[] getUArray() {
        return getArrayByVBuffer(uBuffer);
    }

    @Override
    public byte[] getVArray() {
        return getArrayByVBuffer(vBuffer);
    }

    @Override
    public byte[] getYArray() {
        return getArrayByVBuffer(yBuffer);
    }

    @Override
    public ByteBuffer getuBuffer() {
        return uBuffer;
    }

    @Override
    public ByteBuffer getvBuffer() {
        return vBuffer;
    }

    @Override
    public ByteBuffer getyBuffer() {
        return yBuffer;
    }

    @Override
    public boolean isLimited() {
        return isLimited;
    }

    @Override
    public void releaseRef() {
        if (nativeHandle == 0) {
            return;
        }

        int refCount = YUVRawDataI420.release(nativeHandle);
        // A count of zero or below means the native frame is gone, so the handle is cleared and
        // later ref calls stop reaching native code.
        if (refCount <= 0) {
            nativeHandle = 0;
        }
    }
}
