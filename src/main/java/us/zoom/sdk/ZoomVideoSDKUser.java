package us.zoom.sdk;

import java.util.List;

/**
 * Interface of Zoom Video SDK User.
 */

public interface ZoomVideoSDKUser {
    /**
     * Get custom identity.
     * @return the custom identity of this user.
     */
    public String getCustomIdentity();

    /**
     * Get User Name.
     * @return the name of this user.
     */

    public String getUserName();
    /**
     * Get User GUID.
     * @return the GUID of this user.
     */

    public String getUserGUID();
    /**
     * Get User ID.
     * @return the ID of this user.
     */
    public String getUserID();
    /**
     * Check if user is host.
     * @return true if user is host, otherwise false.
     */
    public boolean isHost();
    /**
     * Check if user is manager.
     * @return true if user is manager, otherwise false.
     */
    public boolean isManager();
    /**
     * Check if user has joined a subsession.
     * @return true if user has joined a subsession, otherwise false.
     */
    public boolean isInSubSession();

    /**
     * Get network quality of a specified connection direction.
     * @param dataType specify connection type.
     * @return ZoomVideoSDKNetworkStatus indicates network level.
     */
    public ZoomVideoSDKNetworkStatus getNetworkLevel(ZoomVideoSDKDataType dataType);
    /**
     * Set user volume.
     * @param percent percentage of the playback audio volume.
     * @param isSharing boolean: true to set the share audio volume, false to set the voice audio volume.
     * @return true if successful, otherwise false.
     */
    @Deprecated
    public boolean setUserVolume(float percent, boolean isSharing);
    /**
     * Get user volume of the type selected by the isSharing parameter.
     * @param isSharing boolean: true to get the share audio volume, false to get the voice audio volume.
     * @return user volume of requested type (either Share Audio or Web Audio).
     */
    @Deprecated
    public float getUserVolume(boolean isSharing);
    /**
     * Check to see if you can change volume of this user.
     * @param isSharing True to use the volume level of share audio. False for normal audio.
     * @return true if you can change the user volume.
     */
    @Deprecated
    public boolean canSetUserVolume(boolean isSharing);
    /**
     * Get the user audio level.
     * @return the user audio level.
     */
    public int getAudioLevel();
    /**
     * Get the user audio status.
     * @return ZoomVideoSDKAudioStatus.
     */
    public ZoomVideoSDKAudioStatus getAudioStatus();
    /**
     * Get the user whiteboard status.
     * @return ZoomVideoSDKWhiteboardStatus.
     */
    public ZoomVideoSDKWhiteboardStatus getWhiteboardStatus();
    /**
     * Check if the user's video is spotlighted.
     * @return true if the video is spotlighted, otherwise false.
     */
    public boolean isVideoSpotLighted();
    /**
     * Get the user video canvas.
     * @return ZoomVideoSDKVideoCanvas of the user.
     */
    public ZoomVideoSDKVideoCanvas getVideoCanvas();

    /**
     * Get the user video canvas list for multi-camera streams.
     * @return ZoomVideoSDKVideoCanvas list of the multi-camera video of the user.
     */

    public List<ZoomVideoSDKVideoCanvas> getMultiCameraCanvasList();
    /**
     * Get the user video pipe.
     * @return ZoomVideoSDKRawDataPipe of the user's video.
     */
    public ZoomVideoSDKRawDataPipe getVideoPipe();
    /**
     * Get the multi-camera video pipes.
     * @return ZoomVideoSDKRawDataPipe list of the user's multi-camera video.
     */

    public List<ZoomVideoSDKRawDataPipe> getMultiCameraStreamList();
    /**
     * Get the user's video statistic information.
     * @return ZoomVideoSDKVideoStatisticInfo of the video data.
     */
    public ZoomVideoSDKVideoStatisticInfo getVideoStatisticInfo();
    /**
     * Get the user's share statistic information.
     * @return ZoomVideoSDKShareStatisticInfo of the share data.
     */
    public ZoomVideoSDKShareStatisticInfo getShareStatisticInfo();
    /**
     * Get incoming live stream user status.
     * @return boolean if the user is an incoming live stream user, otherwise false.
     */
    public boolean isIncomingLiveStreamUser();
    /**
     * Get overall network level.
     * @return ZoomVideoSDKNetworkStatus: the overall network level of the user.
     */
    public ZoomVideoSDKNetworkStatus getOverallNetworkLevel();
    /**
     * Request to transfer a file to the user.
     * @param filePath local file path to send, including file extension.
     * @return If the method succeeds, the return value is 0,  if it fails, it returns <b>Error Code</b>.
     */
    public int transferFile(String filePath);
    /**
     * Check to see if you can change playback volume of this user.
     * @param isSharing True to use the volume level of share audio. False for normal audio.
     * @return true if you can change the user volume, otherwise returns false.
     */
    public boolean canSetUserPlaybackVolume(boolean isSharing);
    /**
     * Set user playback volume.
     * @param percent percentage of the playback audio volume.
     * @param isSharing boolean: true to set the share audio volume, false to set the voice audio volume.
     * @return true if successful, otherwise false.
     */

    public boolean setUserPlaybackVolume(float percent, boolean isSharing);
    /**
     * Get user playback volume of the type selected by the isSharing parameter.
     * @param isSharing boolean: true to get the share audio volume, false to get the voice audio volume.
     * @return user playback volume of requested type (either Share Audio or Web Audio).
     */

    public float getUserPlaybackVolume(boolean isSharing);
    /**
     * Get ZoomVideoSDKRemoteCameraControlHelper: the remote camera control helper of this user.
     * @return an object that implements ZoomVideoSDKRemoteCameraControlHelper
     */

    public ZoomVideoSDKRemoteCameraControlHelper getRemoteCameraControlHelper();

    /**
     * Check to see if the user has consent for the individual recording.
     * @return true if the user has consent for the individual recording, otherwise returns false.
     */
    public boolean hasIndividualRecordingConsent();

    /**
     * Get the User's share action list.
     * @return list of ZoomVideoSDKShareAction.
     */
    public List<ZoomVideoSDKShareAction> getShareActionList();
}
