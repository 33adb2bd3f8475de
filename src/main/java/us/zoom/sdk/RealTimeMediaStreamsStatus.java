/*
 * States of real-time media streams: none, started, paused and stopped.
 */
package us.zoom.sdk;

public enum RealTimeMediaStreamsStatus {
   RealTimeMediaStreams_None,
   RealTimeMediaStreams_Start,
   RealTimeMediaStreams_Pause,
   RealTimeMediaStreams_Stop;

   /**
    * Returns a new array each call, listing the constants in declaration order.
    */
   public static RealTimeMediaStreamsStatus[] getAllValues() {
      return new RealTimeMediaStreamsStatus[]{RealTimeMediaStreams_None, RealTimeMediaStreams_Start, RealTimeMediaStreams_Pause, RealTimeMediaStreams_Stop};
   }
}
