/*
 * Describes one audio buffer by its ByteBuffer, length, timestamp, sample rate, channel count and
 * native handle, and declares addRef, releaseRef and canAddRef alongside it.
 */
package us.zoom.sdk;

import java.nio.ByteBuffer;

public interface ZoomVideoSDKAudioRawData {
   ByteBuffer getBuffer();

   int getBufferLen();

   long getTimeStamp();

   int getSampleRate();

   int getChannelNum();

   long getNativeHandle();

   void addRef();

   void releaseRef();

   boolean canAddRef();

   byte[] getArray();
}
