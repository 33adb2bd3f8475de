package us.zoom.sdk;

public interface ZoomVideoSDKShareAction {

    /**
     * @brief Gets share type.
     * @return The share type.
     */
    public ZoomVideoSDKShareType getShareType();

    /**
     * @brief Gets share source ID.
     * @return The share source ID.
     */
    public int getShareSourceId();

    /*
     *
     * @brief Gets share status.
     * @return Current share status.
     */
    public ZoomVideoSDKShareStatus getShareStatus();

    /**
     * @brief Gets video canvas object.
     * @return If the function succeeds, the return value is the video canvas object.
     *         Otherwise, this function fails, and the return value is null.
     */
    public ZoomVideoSDKVideoCanvas getShareCanvas();

    /**
     * @brief Gets video raw data pipe.
     * @return If the function succeeds, the return value is the video raw data pipe object.
     *         Otherwise, this function fails, and the return value is null.
     */
    public ZoomVideoSDKRawDataPipe getSharePipe();

    /**
     * @brief Gets share source content size.
     * @return If the function succeeds, the return value is the viewsize object.
     *         Otherwise, this function fails, and the return value is null.
     */
    public ZoomVideoSDKViewSize getShareSourceContentSize();

    /**
     * @brief Gets the subscribe failed reason.
     * @return Subscribe failed reason, See ZoomVideoSDKVideoSubscribeFailReason.
     */
    public ZoomVideoSDKVideoSubscribeFailReason getSubscribeFailReason();

    /**
     * @brief Checks whether it is possible to enable annotation feature.
     * @return true if it is possible to enable annotation feature.
     *         Otherwise, this function is false.
     */
    public boolean isAnnotationPrivilegeEnabled();
}
