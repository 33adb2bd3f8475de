/*
 * Bundles the stream URL, key and broadcast URL for a live stream with a layout and caption
 * setting. Both constructors leave setting non-null, but the three strings may stay null.
 */
package us.zoom.sdk;

public class ZoomVideoSDKLiveStreamParams {
    public String                      streamUrl      = null;
    public String                      key            = null;
    public String                      broadcastUrl   = null;
    public ZoomVideoSDKLiveStreamSetting setting        = new ZoomVideoSDKLiveStreamSetting();

    public ZoomVideoSDKLiveStreamParams() {

    }

    public ZoomVideoSDKLiveStreamParams(String streamUrl, String key, String broadcastUrl, ZoomVideoSDKLiveStreamSetting setting) {
        this.streamUrl = streamUrl;
        this.key = key;
        this.broadcastUrl = broadcastUrl;
        // A null setting falls back to speaker view with burnt-in captions.
        this.setting = setting == null ? new ZoomVideoSDKLiveStreamSetting() : setting;
    }
}
