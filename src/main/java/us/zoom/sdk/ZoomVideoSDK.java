/*
 * Abstract entry point that hands out one process-wide instance and declares the operations for
 * setup and cleanup, joining and leaving sessions, registering listeners, exporting logs and
 * reaching each feature helper. getInstance creates a single ZoomVideoSDKImpl the first time it is
 * called and returns that same object afterwards. Every other method is abstract, so all behaviour
 * comes from that implementation. Callers obtain the instance first and then call the abstract
 * methods on it.
 */
package us.zoom.sdk;

import android.content.Context;

import us.zoom.internal.ZoomVideoSDKImpl;

public abstract class ZoomVideoSDK {
   /**
    * Shared instance built by getInstance; while it is null, the next getInstance call creates a
    * new ZoomVideoSDKImpl. It is public, so other code can read or assign it directly.
    */
   public static volatile ZoomVideoSDKImpl instance;

   public static ZoomVideoSDK getInstance() {
      // Fast path: once the instance exists, it is returned without taking the lock.
      if (instance == null) {
         synchronized(ZoomVideoSDK.class) {
            // Checked again inside the lock so that two threads that both passed the first check
            // create only one object, because the second thread finds it already set.
            if (instance == null) {
               instance = new ZoomVideoSDKImpl();
            }
         }
      }

      return instance;
   }

   public abstract String getSDKVersion();

   public abstract int initialize(Context context, ZoomVideoSDKInitParams params);

   public abstract int cleanup();

   public abstract ZoomVideoSDKSession joinSession(ZoomVideoSDKSessionContext sessionContext);

   public abstract int leaveSession(boolean end);

   public abstract ZoomVideoSDKSession getSession();

   public abstract void addListener(ZoomVideoSDKDelegate delegate);

   public abstract void removeListener(ZoomVideoSDKDelegate delegate);

   public abstract ZoomVideoSDKVideoHelper getVideoHelper();

   public abstract ZoomVideoSDKShareHelper getShareHelper();

   public abstract ZoomVideoSDKAudioHelper getAudioHelper();

   public abstract ZoomVideoSDKAudioSettingHelper getAudioSettingHelper();

   public abstract ZoomVideoSDKChatHelper getChatHelper();

   public abstract ZoomVideoSDKUserHelper getUserHelper();

   public abstract String exportLog();

   public abstract int cleanAllExportedLogs();

   public abstract boolean isInSession();

   public abstract ZoomVideoSDKRecordingHelper getRecordingHelper();

   public abstract ZoomVideoSDKLiveStreamHelper getLiveStreamHelper();

   public abstract ZoomVideoSDKBroadcastStreamingController getBroadcastStreamingController();

   public abstract ZoomVideoSDKBroadcastStreamingViewer getBroadcastStreamingViewer();

   public abstract ZoomVideoSDKIncomingLiveStreamHelper getIncomingLiveStreamHelper();

   public abstract ZoomVideoSDKRTMSHelper getRealTimeMediaStreamsHelper();

   public abstract ZoomVideoSDKPhoneHelper getPhoneHelper();

   public abstract ZoomVideoSDKCmdChannel getCmdChannel();

   public abstract ZoomVideoSDKLiveTranscriptionHelper getLiveTranscriptionHelper();

   public abstract ZoomVideoSDKMaskHelper getMaskHelper();

   public abstract ZoomVideoSDKCRCHelper getCRCHelper();

   public abstract ZoomVideoSDKSubSessionHelper getSubSessionHelper();

   public abstract ZoomVideoSDKTestAudioDeviceHelper getTestAudioDeviceHelper();

   public abstract ZoomVideoSDKVirtualBackgroundHelper getVirtualBackgroundHelper();
}
