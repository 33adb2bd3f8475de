/*
 * Reports audio state: whether the speaker is talking or muted, and which connection type is in
 * use. The type is given by the nested ZoomVideoSDKAudioType, whose values are VOIP, TELEPHONY and
 * None.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKAudioStatus {
   boolean isTalking();

   boolean isMuted();

   ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType getAudioType();

   public static enum ZoomVideoSDKAudioType {
      ZoomVideoSDKAudioType_VOIP,
      ZoomVideoSDKAudioType_TELEPHONY,
      ZoomVideoSDKAudioType_None;

      public static ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType[] getAllValues() {
         return new ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType[]{ZoomVideoSDKAudioType_VOIP, ZoomVideoSDKAudioType_TELEPHONY, ZoomVideoSDKAudioType_None};
      }
   }
}
