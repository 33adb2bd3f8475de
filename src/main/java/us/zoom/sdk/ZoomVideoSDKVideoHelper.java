package us.zoom.sdk;

import java.util.List;

/**
 * An interface of Zoom video SDK video helper.
 */
public interface ZoomVideoSDKVideoHelper {
    /**
     * Enable the user's video stream of the given camera.
     * @param userID Specify user ID.
     * @param cameraID Specify the camera.
     * @return if the function succeeds, the return value is true.
     */
    public boolean enableMultiStreamVideo(String userID, String cameraID);
    /**
     * Unmute the multi-stream video.
     * @param userID Specify the user.
     * @return if the function succeeds, the return value is true.
     */
    public boolean unmuteMultiStreamVideo(String userID);
    /**
     * Mute the multi-stream video.
     * @param userID Specify the user.
     * @return if the function succeeds, the return value is true.
     */
    public boolean muteMultiStreamVideo(String userID);
    /**
     * Disable the multi-stream video.
     * @param userID Specify user ID.
     * @return if the function succeeds, the return value is true.
     */
    public boolean disableMultiStreamVideo(String userID);
    /**
     * Retrieve the camera deviceID information for the specified video canvas.
     * @param videoCanvas is a video canvas instance.
     * @return string containing the device ID.
     */
    public String getDeviceIDByMyCanvas(ZoomVideoSDKVideoCanvas videoCanvas);
    /**
     * Retrieve the camera deviceID information for a specified video pipe.
     * @param videoPipe is a video pipe instance.
     * @return string containing the device ID.
     */
    public String getDeviceIDByMyPipe(ZoomVideoSDKRawDataPipe videoPipe);
    /**
     * Enable or disable the original aspect ratio.
     * @param enable true to enable the original aspect ratio.
     * @return if the function succeeds, the return value is true.
     */

    public boolean enableOriginalAspectRatio(boolean enable);
    /**
     * Identify if original aspect ratio is enabled.
     * @return boolean.
     */

    public boolean isOriginalAspectRatioEnabled();
    /**
     * Check if alpha channel mode can be enabled.
     * @return True if alpha channel mode can be enabled, otherwise false.
     */
    public boolean canEnableAlphaChannelMode();
    /**
     * Enable or disable alpha channel mode.
     * @param enable Enable or disable the alpha channel mode.
     * @return 0 on success or return error code if it fails.
     */
    public int enableAlphaChannelMode(boolean enable);
    /**
     * Check if the alpha channel mode is enabled.
     * @return True if alpha channel is enabled, otherwise false.
     */
    public boolean isAlphaChannelModeEnabled();
    /**
     * Check if the device supports alpha channel mode.
     * @return True if supported, otherwise false.
     */
    public boolean isDeviceSupportAlphaChannelMode();
    /**
     * Get the camera list.
     * @return list of ZoomVideoSDKCameraDevice.
     */
    public List<ZoomVideoSDKCameraDevice> getCameraList();
    /**
     * Get the number of cameras.
     * @return the number of cameras.
     */
    public int getNumberOfCameras();
    /**
     * Get the list of users whose video is spotlighted.
     * @return list of ZoomVideoSDKUser.
     */
    public List<ZoomVideoSDKUser> getSpotlightedVideoUserList();
    /**
     * Spotlight the user's video.
     * @param user Specify the user.
     * @return if the function succeeds, the return value is 0.
     */
    public int spotLightVideo(ZoomVideoSDKUser user);
    /**
     * Remove the spotlight from the user's video.
     * @param user Specify the user.
     * @return if the function succeeds, the return value is 0.
     */
    public int unSpotLightVideo(ZoomVideoSDKUser user);
    /**
     * Remove the spotlight from all videos.
     * @return if the function succeeds, the return value is 0.
     */
    public int unSpotlightAllVideos();
    /**
     * Check if the flashlight is on.
     * @return True if the flashlight is on, otherwise false.
     */
    public boolean isFlashlightOn();
    /**
     * Check if the device supports a flashlight.
     * @return True if supported, otherwise false.
     */
    public boolean isSupportFlashlight();
    /**
     * Turn the flashlight on or off.
     * @param on true to turn the flashlight on.
     * @return if the function succeeds, the return value is true.
     */
    public boolean turnOnOrOffFlashlight(boolean on);
    /**
     * Check if my video is mirrored.
     * @return True if mirrored, otherwise false.
     */
    public boolean isMyVideoMirrored();
    /**
     * Mirror my video.
     * @param enable true to mirror my video.
     * @return if the function succeeds, the return value is 0.
     */
    public int mirrorMyVideo(boolean enable);
    /**
     * Rotate my video.
     * @param rotation the rotation to apply.
     * @return if the function succeeds, the return value is true.
     */
    public boolean rotateMyVideo(int rotation);
    /**
     * Set the video quality preference.
     * @param preferenceSetting the preference setting.
     * @return if the function succeeds, the return value is 0.
     */
    public int setVideoQualityPreference(ZoomVideoSDKVideoPreferenceSetting preferenceSetting);
    /**
     * Start sending video.
     * @return if the function succeeds, the return value is 0.
     */
    public int startVideo();
    /**
     * Stop sending video.
     * @return if the function succeeds, the return value is 0.
     */
    public int stopVideo();
    /**
     * Start the video preview in a view.
     * @param videoView the view to render the preview into.
     * @param aspectMode the aspect mode to use.
     * @return if the function succeeds, the return value is 0.
     */
    public int startVideoCanvasPreview(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode);
    /**
     * Stop the video preview in a view.
     * @param videoView the view of the preview.
     * @return if the function succeeds, the return value is 0.
     */
    public int stopVideoCanvasPreview(ZoomVideoSDKVideoView videoView);
    /**
     * Start the raw data video preview.
     * @param listener the delegate receiving the raw data.
     * @return if the function succeeds, the return value is 0.
     */
    public int startVideoPreview(ZoomVideoSDKRawDataPipeDelegate listener);
    /**
     * Start the raw data video preview with the given resolution.
     * @param listener the delegate receiving the raw data.
     * @param resolution the resolution to use.
     * @return if the function succeeds, the return value is 0.
     */
    public int startVideoPreview(ZoomVideoSDKRawDataPipeDelegate listener, ZoomVideoSDKVideoResolution resolution);
    /**
     * Stop the raw data video preview.
     * @param listener the delegate receiving the raw data.
     * @return if the function succeeds, the return value is 0.
     */
    public int stopVideoPreview(ZoomVideoSDKRawDataPipeDelegate listener);
    /**
     * Switch to the next camera.
     * @return if the function succeeds, the return value is true.
     */
    public boolean switchCamera();
    /**
     * Switch to the given camera.
     * @param camera the camera to switch to.
     * @return if the function succeeds, the return value is true.
     */
    public boolean switchCamera(ZoomVideoSDKCameraDevice camera);

}
