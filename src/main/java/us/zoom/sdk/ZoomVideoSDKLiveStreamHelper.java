/*
 * Controls outgoing live streaming: checking whether a start is allowed (as an int code), checking
 * whether settings may be read or changed, reading and updating those settings, and starting and
 * stopping. The delegate's onLiveStreamStatusChanged hands back a helper of this type together
 * with a status.
 */
package us.zoom.sdk;

//Live stream helper class
public interface ZoomVideoSDKLiveStreamHelper {
    //Determines whether you can start a live stream.
    //return: return ZoomVideoSDKErrors_Success success to start live stream.
    int canStartLiveStream();
    //Determine whether the current user has permission to get live streaming settings.
    //return: true can get the settings, otherwise, false.
    boolean canGetOrUpdateLiveStreamSetting();
    //Updates the live stream settings.
    int updateLiveStreamSetting(ZoomVideoSDKLiveStreamSetting setting);
    //Starts a live stream.
    //@param param {@link ZoomVideoSDKLiveStreamParams} The parameters needed to start the live stream.
    int startLiveStream(ZoomVideoSDKLiveStreamParams param);
    //Stops a live stream.
    int stopLiveStream();
    ///Gets the live stream setting.
    ZoomVideoSDKLiveStreamSetting getCurrentLiveStreamSetting();

    /**
     * Older overload that takes the page URL, stream name and key as separate strings instead of a
     * ZoomVideoSDKLiveStreamParams; implementers must still provide it.
     */
    @Deprecated
    int startLiveStream(String pageURL,String streamName,String streamKey);
}
