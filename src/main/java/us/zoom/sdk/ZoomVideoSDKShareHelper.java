package us.zoom.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

public interface ZoomVideoSDKShareHelper {

    /**
     * @brief Starts share screen.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         If the function fails, the return value is the error code.
     */
    public int startShareScreen(Intent mediaProjectionIntent);

    /**
     * @brief The user starts a Share View.
     * @param data The view to share.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         If the function fails, the return value is the error code.
     */
    public int startShareView(View data);

    /**
     * @brief Starts share with preprocessing.
     * @param data The param of preprocessing your share.
     * @param preprocessor The processor of your preprocessing.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         If the function fails, the return value is the error code.
     */
    public int startShareWithPreprocessing(ZoomVideoSDKSharePreprocessParam data, IZoomVideoSDKSharePreprocessor preprocessor);

    /**
     * @brief Starts share camera.
     * @param cameraShareView The view of camera.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         If the function fails, the return value is the error code.
     */
    public int startShareCamera(ZoomVideoSDKCameraShareView cameraShareView);

    /**
     * @brief Stops share.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int stopShare();

    /**
     * @brief Sets whether to allow sharing system device audio.
     * @param enable Whether to allow sharing system device audio.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int enableShareDeviceAudio(boolean enable);

    /**
     * @brief judge whether share device audio is enabled.
     * @return If enabled,the function will return true. Otherwise, it will return false.
     */
    public boolean isShareDeviceAudioEnabled();

    /*
     *
     * @brief Lock or unlock sharing.
     * @param lock Lock share or not
     * @return If the function succeeds, the return value is SDKError_SUCCESS, and the return value is one of ZoomVideoSDKError.
     */
    public int lockShare(boolean lock);

    /**
     * @brief Determine whether your share is locked.
     * @return If your share is locked,the function will return true. Otherwise,the function will return false.
     *
     */
    public boolean isShareLocked();

    /**
     * @brief Determine whether you are sharing out.
     * @return If you are sharing out,the function will return true. Otherwise,the function will return false.
     */
    public boolean isSharingOut();

    /**
     * @brief Pauses share.
     * @return If the function succeeds, the return value is SDKError_SUCCESS. Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int pauseShare();

    /**
     * @brief Resumes share.
     * @return If the function succeeds, the return value is SDKError_SUCCESS. Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int resumeShare();

    /**
     * @brief Determine whether you are sharing out screen.
     * @return If you are sharing out screen,the function will return true. Otherwise,the function will return false.
     */
    public boolean isScreenSharingOut();

    /**
     * @brief Determine whether another party is sharing.
     * @return If someone else is sharing,the function will return true. Otherwise,the function will return false.
     */
    public boolean isOtherSharing();

    /**
     * @brief Determines whether multiple shares are allowed.
     * @return If multi-share is enabled,the function will return true. Otherwise,the function will return false.
     */
    public boolean isMultiShareEnabled();

    /**
     * @brief Starts the external source sharing.
     * @param source The source of this external sharing is shared.
     * @param shareAudioSource the audio source data to be shared. Pass null to indicate that only send video.
     * @param lock Determine whether to lock the share.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         If the function fails, the return value is the error code.
     */
    public int startSharingExternalSource(ZoomVideoSDKShareSource source, ZoomVideoSDKShareAudioSource shareAudioSource, boolean lock);

    /**
     * @brief The user disables viewer's annotation.
     * @param disableViewerAnnotation The flag to disable viewer annotation.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         If the function fails, the return value is the error code.
     */
    public int disableViewerAnnotation(boolean disableViewerAnnotation);

    /**
     * @brief Gets the viewer annotation status.
     * To change the viewer annotation status, Call {@link ZoomVideoSDKShareHelper#disableViewerAnnotation(boolean)}.
     * @return Returns true if the viewer annotations are disabled, otherwise, returns false.
     * @remark See {@link ZoomVideoSDKShareHelper#disableViewerAnnotation(boolean)}.
     */
    public boolean isViewerAnnotationDisabled();

    /**
     * @brief Checks if the annotation feature is supported.
     * @return Returns true if the annotation feature is supported, otherwise, returns false.
     */
    public boolean isAnnotationFeatureSupport();

    /**
     * @brief Gets the ZoomVideoSDKWhiteboardHelper object.
     * @return If the function succeeds, the return value is the ZoomVideoSDKWhiteboardHelper object.
     *         Otherwise, this function fails, and the return value is null.
     */
    public ZoomVideoSDKWhiteboardHelper getWhiteboardHelper();

    /**
     * @brief Gets the vanishing time(in second).
     * @return The vanishing time of the vanishing tool in second.
     *          See {@link ZoomVideoSDKShareHelper#setAnnotationVanishingToolTime(int,int)} to set the vanishing time.
     */
    public int getAnnotationVanishingToolVanishingTime();

    /**
     * @brief Gets the display time(in second).
     * @return The display time of vanishing tool display time in second.
     *          See {@link ZoomVideoSDKShareHelper#setAnnotationVanishingToolTime(int,int)} to set the display time.
     */
    public int getAnnotationVanishingToolDisplayTime();

    /**
     * @brief Sets the vanishing tool times(in second).
     * @param displayTime The display time of vanishing tool display time in second.
     * @param vanishingTime The vanishing time in second.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int setAnnotationVanishingToolTime(int displayTime, int vanishingTime);

    /**
     * @brief Destroys ZoomVideoSDKAnnotationHelper object.
     * @param helper The ZoomVideoSDKAnnotationHelper object to be destroyed.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int destroyAnnotationHelper(ZoomVideoSDKAnnotationHelper helper);

    /**
     * @brief Creates annotation helper.
     * @param shareView The view of the shared content to annotate.
     * @return If the function succeeds, the return value is A ZoomVideoSDKAnnotationHelper object.
     *         If the function fails, the return value is null.
     */
    public ZoomVideoSDKAnnotationHelper createAnnotationHelper(ZoomVideoSDKVideoView shareView);

    /**
     * @brief Enables playing the sharing audio raw data.
     * @param enable Whether to enable it.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int enablePlaySharingAudioRawdata(boolean enable);

    /**
     * @brief 开启多共享
     */
    public int enableMultiShare(boolean enable);

    /**
     * @brief Apply the overlay image during the preprocessing process.
     * @param mask The mask image.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int applyPreprocessingOverlayImage(Bitmap mask);

    /**
     * @brief Remove the overlay image during the preprocessing process.
     */
    public void removePreprocessingOverlayImage();
}
