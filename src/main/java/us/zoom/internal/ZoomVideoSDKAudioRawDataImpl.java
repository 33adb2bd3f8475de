/*
 * Wraps one block of raw audio passed in from native code. The buffer, length, sample rate and
 * channel count are kept as given, and the timestamp is read once from the native handle when the
 * object is built. Reference counting goes through AudioRawData on that handle. When the handle is
 * 0, addRef and releaseRef do nothing and canAddRef returns false. Once release reports a count of
 * zero or less the handle is cleared, so later calls no longer reach native code and
 * getNativeHandle returns 0.
 */
package us.zoom.internal;

import java.nio.ByteBuffer;

import us.zoom.sdk.ZoomVideoSDKAudioRawData;

public class ZoomVideoSDKAudioRawDataImpl implements ZoomVideoSDKAudioRawData {
    private long timeStamp = 0;
    ByteBuffer buffer;
    int bufferLen;
    int sampleRate;
    int channelNum;
    private long nativeHandle;
    public ZoomVideoSDKAudioRawDataImpl(ByteBuffer byteBuffer, int bufferLen, int sampleRate, int channelNum, long nativeHande) {
        this.buffer = byteBuffer;
        this.bufferLen = bufferLen;
        this.sampleRate = sampleRate;
        this.channelNum = channelNum;
        this.nativeHandle = nativeHande;
        // Read once here, so getTimeStamp keeps returning the value even after releaseRef has
        // cleared the handle.
        this.timeStamp = AudioRawData.getTimeStamp(this.nativeHandle);
    }

    @Override
    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    @Override
    public int getBufferLen() {
        return this.bufferLen;
    }

    @Override
    public int getSampleRate() {
        return this.sampleRate;
    }

    @Override
    public int getChannelNum() {
        return this.channelNum;
    }

    @Override
    public void addRef() {
        if(nativeHandle == 0) {
            return;
        }
        AudioRawData.addRef(nativeHandle);
    }

    @Override
    public void releaseRef() {
        if(nativeHandle == 0) {
            return;
        }
        int refCount = AudioRawData.release(nativeHandle);
        // A count of 0 or below ends the native references, and zeroing the handle makes every
        // later ref call return early.
        if(refCount <= 0) {
            nativeHandle = 0;
        }
    }

    @Override
    public boolean canAddRef() {
        if(nativeHandle == 0) {
            return false;
        }
        return AudioRawData.canAddRef(nativeHandle);
    }

    @Override
    public long getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public byte[] getArray() {
        if(buffer == null) {
            return null;
        }
        this.buffer.position(0);  //重置读位置
        // After position(0), remaining() equals the limit, so the copy covers the whole buffer up
        // to its limit and does not use bufferLen. For example, a limit of 3840 gives a 3840-byte
        // array.
        byte [] array = new byte[this.buffer.remaining()];
        this.buffer.get(array, 0, array.length);
        // Rewinds again so the next getBuffer or getArray caller reads from the start.
        this.buffer.position(0);
        return array;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }
}
