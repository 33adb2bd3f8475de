package us.zoom.sdk;

import java.util.List;

public interface ZoomVideoSDKSession {
    /**
     * @brief Get session name.
     * @return If the function succeeds, the return value is session name.
     *         Otherwise, this function fails, and the return value is nullptr.
     *         See ZoomVideoSDKDelegate::onJoinSessionWithPassword
     */
    public String getSessionName();

    /**
     * @brief Get session host name.
     * @return If the function succeeds, the return value is session host name.
     *         Otherwise, this function fails, and the return value is null.
     */
    public String getSessionHostName();

    /**
     * @brief Get session host.
     * @return If the function succeeds, the return value is session host.
     *         Otherwise, this function fails, and the return value is null.
     *         See ZoomVideoSDKDelegate::onUserHostChanged
     */
    public ZoomVideoSDKUser getSessionHost();

    /**
     * @brief Get local user self.
     * @return If the function succeeds, the return value is user self.
     *         Otherwise, this function fails, and the return value is nullptr.
     *         See ZoomVideoSDKDelegate::onUserJoin
     */
    public ZoomVideoSDKUser getMySelf();

    /**
     * @brief Get user.
     * @return If the function succeeds, the return value is the remote users list object.
     *         Otherwise, this function fails, and the return value is null.
     *         See ZoomVideoSDKDelegate::onUserJoin
     */
    public List<ZoomVideoSDKUser> getRemoteUsers();

    /**
     * @brief Checks whether you can transfer the file.
     * @return (bool) true if it is possible to transfer the file. Otherwise, this function is false.
     * @remark when WithUnmuteYourAudio,WithUnmuteYourVideo ,WithFilesTransfer was set
     */
    public boolean isFileTransferEnable();

    /**
     * @brief Transfer the file.
     * @param filePath The file path.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int  transferFile(String filePath);

    /**
     * @brief Gets session type.
     * @return Main session type or subsession type.
     * @remark Support Main session or Breakout session
     */
    public ZoomVideoSDKSessionType getSessionType();

    /**
     * @brief Gets the maximum size for the file to be transferred.
     * @return Returns the maximum file size. The default value is returned if an error occurs.
     * @remark when WithUnmuteYourAudio,WithUnmuteYourVideo,WithFilesTransfer was set
     */
    public long getMaxTransferFileSize();

    /**
     * @brief Gets the white list for the format of the file to be transferred.
     * @return String of format separated by comma. If it is empty, it means not restricted.
     *           For example, jpg,png,txt,pdf,pptx,doc. default is empty.
     * @br when WithUnmuteYourAudio,WithUnmuteYourVideo,WithFilesTransfer was set
     */
    public String getTransferFileTypeWhiteList();

    /**
     * @brief Gets session id.
     * @return session id.
     */
    public String getSessionID();

    /**
     * @brief Gets the statistics information of received/sent audio for sessions.
     * @return If the function succeeds, the return value is the session audio statistics information object.
     *         Otherwise, this function fails, and the return value is null.
     */
    public ZoomVideoSDKSessionAudioStatisticInfo getSessionAudioStatisticInfo();

    /**
     * @brief Gets the statistics information of received/sent video for sessions.
     * @return If the function succeeds, the return value is the session video statistics information object.
     *         Otherwise, this function fails, and the return value is null.
     */
    public ZoomVideoSDKSessionASVStatisticInfo getSessionVideoStatisticInfo();

    /**
     * @brief Gets the statistics information of received/sent streams for sessions.
     * @return If the function succeeds, the return value is the session statistics information object.
     *         Otherwise, this function fails, and the return value is null.
     */
    public ZoomVideoSDKSessionASVStatisticInfo getSessionShareStatisticInfo();

    /**
     * @brief Gets the session number.
     * @return The session number.
     */
    public long getSessionNumber() ;

    public String getSessionPassword();

    /**
     * @brief Gets the session phone passcode.
     * @return The session phone passcode.
     */
    public String getSessionPhonePasscode();
}
