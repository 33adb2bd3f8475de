/*
 * Audio channel layouts, Mono or Stereo; getAllValues returns both in declaration order as a new
 * array.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKAudioChannel {
   ZoomVideoSDKAudioChannel_Mono,
   ZoomVideoSDKAudioChannel_Stereo;

   public static ZoomVideoSDKAudioChannel[] getAllValues() {
      return new ZoomVideoSDKAudioChannel[]{ZoomVideoSDKAudioChannel_Mono, ZoomVideoSDKAudioChannel_Stereo};
   }
}
