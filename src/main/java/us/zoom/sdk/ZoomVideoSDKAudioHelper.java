/*
 * Controls audio in a session: muting and unmuting a single user or everyone, starting and
 * stopping audio, the speaker and telephone-monitor settings, and subscribing and unsubscribing.
 * getAudioDeviceList and getUsingAudioDevice return nested ZoomVideoSDKAudioDevice objects, and
 * switchToAudioSourceType takes one of those objects back as its argument. Each device pairs a
 * name with a ZoomVideoSDKAudioSourceType.
 */
package us.zoom.sdk;

import java.util.List;

public interface ZoomVideoSDKAudioHelper {
   int muteAudio(ZoomVideoSDKUser user);

   int unMuteAudio(ZoomVideoSDKUser user);

   int startAudio();

   int stopAudio();

   int muteAllAudio(boolean allowUnmuteBySelf);

   int unmuteAllAudio();

   int allowAudioUnmutedBySelf(boolean allowUnmute);

   int disableTelephoneMonitor(boolean disable);

   boolean isTelephoneMonitorDisabled();

   boolean canSwitchSpeaker();

   @Deprecated
   int setSpeaker(boolean speaker);

   boolean getSpeakerStatus();

   List<ZoomVideoSDKAudioDevice> getAudioDeviceList();

   ZoomVideoSDKAudioDevice getUsingAudioDevice();

   int switchToAudioSourceType(ZoomVideoSDKAudioDevice audioDevice);

   int subscribe();

   int unSubscribe();

   public interface ZoomVideoSDKAudioDevice {
      String getAudioName();

      ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioSourceType getAudioSourceType();
   }

   /**
    * Kinds of audio route a device reports, with AUDIO_SOURCE_NONE as the first constant and
    * Bluetooth as the last.
    */
   public static enum ZoomVideoSDKAudioSourceType {
      AUDIO_SOURCE_NONE,
      AUDIO_SOURCE_SPEAKER_PHONE,
      AUDIO_SOURCE_EAR_PHONE,
      AUDIO_SOURCE_WIRED,
      AUDIO_SOURCE_BLUETOOTH;

      public static ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioSourceType[] getAllValues() {
         return new ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioSourceType[]{AUDIO_SOURCE_NONE, AUDIO_SOURCE_SPEAKER_PHONE, AUDIO_SOURCE_EAR_PHONE, AUDIO_SOURCE_WIRED, AUDIO_SOURCE_BLUETOOTH};
      }
   }
}
