/*
 * Starts and stops broadcasts and queries their status; stopping and querying are keyed by a
 * channel ID string.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKBroadcastStreamingController {
   boolean canStartBroadcast();

   boolean isBroadcastStreamingSupported();

   int startBroadcast();

   int stopBroadcast(String channelID);

   int getBroadcastStatus(String channelID);
}
