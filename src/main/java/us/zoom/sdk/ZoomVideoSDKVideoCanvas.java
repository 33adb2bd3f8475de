package us.zoom.sdk;

/**
 * Interface of Zoom Video SDK Canvas.
 */

public interface ZoomVideoSDKVideoCanvas {
    /**
     * Set video aspect mode.
     * @param videoView ZoomVideoSDKVideoView that indicates the view you want to subscribe into.
     * @param aspectMode provides the aspect mode to specify.
     * @return if the function succeeds, the return value is 0.
     */
    public int setAspectMode(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode);
    /**
     * Subscribe the video data and render it.
     * @param videoView ZoomVideoSDKVideoView that indicates the view you want to subscribe into.
     * @param aspectMode provides the aspect mode to specify.
     * @return if the function succeeds, the return value is 0.
     */
    @Deprecated
    public int subscribe(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode);
    /**
     * Subscribe the video data and render it.
     * @param videoView ZoomVideoSDKVideoView that indicates the view you want to subscribe into.
     * @param aspectMode provides the aspect mode to specify.
     * @param videoResolution provides the resolution to be used.
     * @return if the function succeeds, the return value is 0.
     */
    public int subscribe(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode, ZoomVideoSDKVideoResolution videoResolution);
    /**
     * Unsubscribe current subscribed view.
     * @param videoView ZoomVideoSDKVideoView that indicates the view you want to unsubscribe.
     * @return if the function succeeds, the return value is 0.
     */
    public int unSubscribe(ZoomVideoSDKVideoView videoView);
    /**
     * Get the video status of the user.
     * @return ZoomVideoSDKVideoStatus.
     */
    public ZoomVideoSDKVideoStatus getVideoStatus();
    /**
     * Get user canvas type.
     * @return ZoomVideoSDKCanvasType.
     */

    public ZoomVideoSDKCanvasType getCanvasType();

    /**
     * Get user share status.
     * @return ZoomVideoSDKShareStatus.
     */
    public ZoomVideoSDKShareStatus getShareStatus();
    /**
     * Set video resolution.
     * @param videoView ZoomVideoSDKVideoView that indicates the subscribed view.
     * @param videoResolution provides the resolution to be used.
     * @return if the function succeeds, the return value is 0.
     */
    public int setResolution(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoResolution videoResolution);
}
