/*
 * Controls the local video pipeline through JNI. It covers camera choice and rotation, mirroring,
 * spotlight, preview, virtual backgrounds, aspect ratio, alpha channel mode and extra camera
 * streams. Every public method forwards the helper handle and its arguments to a native
 * counterpart and returns the result unchanged. No state is kept in Java. Results are a boolean or
 * an int status depending on the operation, and list results arrive as lists of Long built
 * natively.
 */
package us.zoom.internal;

import java.util.List;

public class IZoomVideoSDKVideoHelper {
    public static boolean selectCamera(long handle, String deviceID) {
        return selectCameraImpl(handle, deviceID);
    }

    public static boolean switchCamera(long handle) {
        return switchCameraImpl(handle);
    }

    /**
     * The degree value reaches native code unchecked, so which angles are accepted is decided
     * there and reported only through the boolean.
     */
    public static boolean rotateMyVideo(long handle, int degree) {
        return rotateMyVideoImpl(handle, degree);
    }

    /**
     * Spotlight calls return an int status rather than a boolean and name the user by its native
     * handle; unSpotlightAllVideos needs no user.
     */
    public static int spotLightVideo(long handle, long p_video_user) {
        return spotLightVideoImpl(handle, p_video_user);
    }

    public static int unSpotLightVideo(long handle, long p_video_user) {
        return unSpotLightVideoImpl(handle, p_video_user);
    }

    public static int unSpotlightAllVideos(long handle) {
        return unSpotlightAllVideosImpl(handle);
    }

    public static List<Long> getSpotlightedVideoUserList(long handle) {
        return getSpotlightedVideoUserListImpl(handle);
    }

    public static boolean isMyVideoMirrored(long handle) {
        return isMyVideoMirroredImpl(handle);
    }

    public static int getNumberOfCameras(long handle) {
        return getNumberOfCamerasImpl(handle);
    }

    public static List<Long> getCameraList(long handle) {
        return getCameraListImpl(handle);
    }

    public static int mirrorMyVideo(long handle, boolean mirror) {
        return mirrorMyVideoImpl(handle, mirror);
    }

    public static int startVideo(long handle) {
        return startVideoImpl(handle);
    }

    public static int stopVideo(long handle) {
        return stopVideoImpl(handle);
    }

    /**
     * Preview takes the helper handle and a handle to the rendering interface. stopVideoPreview
     * also takes that interface handle, so the caller has to keep it between the two calls.
     */
    public static int startVideoPreview(long handle, long previewVideoInterface, String deviceID, int videoQualityType) {
        return startVideoPreviewImpl(handle, previewVideoInterface, deviceID, videoQualityType);
    }

    public static int stopVideoPreview(long handle, long previewVideoInterface) {
        return stopVideoPreviewImpl(handle, previewVideoInterface);
    }

    public static List<Long> getVirtualBackgroundItemList(long handle) {
        return getVirtualBackgroundItemListImpl(handle);
    }

    public static long getSelectedVirtualBackgroundItem(long handle) {
        return getSelectedVirtualBackgroundItemImpl(handle);
    }

    /**
     * The item is a long value passed straight through, such as one taken from
     * getVirtualBackgroundItemList or getSelectedVirtualBackgroundItem.
     */
    public static int setVirtualBackgroundItem(long handle, long item) {
        return setVirtualBackgroundItemImpl(handle, item);
    }

    public static int removeVirtualBackgroundItem(long handle, long item) {
        return removeVirtualBackgroundItemImpl(handle, item);
    }

    /**
     * The new item comes back through the JNIOutPut, while the int is the status of adding the
     * image at image_path.
     */
    public static int addVirtualBackgroundItem(long handle, JNIOutPut item, String image_path) {
        return addVirtualBackgroundItemImpl(handle, item, image_path);
    }

    public static boolean enableOriginalAspectRatio(long handle, boolean enabled) {
        return enableOriginalAspectRatioImpl(handle, enabled);
    }

    public static boolean isOriginalAspectRatioEnabled(long handle) {
        return isOriginalAspectRatioEnabledImpl(handle);
    }

    /**
     * The preference is typed as a plain Object, so any value compiles and only native code can
     * reject one of the wrong kind.
     */
    public static int setVideoQualityPreference(long handle, Object preference_setting) {
        return setVideoQualityPreferenceImpl(handle, preference_setting);
    }

    /**
     * Extra camera streams are keyed by camera device ID. The disable, mute and unmute calls take
     * the same ID, and the nickname is only given when enabling.
     */
    public static boolean enableMultiStreamVideo(long handle, String cameraDeviceID, String nickName) {
        return enableMultiStreamVideoImpl(handle, cameraDeviceID, nickName);
    }

    public static boolean disableMultiStreamVideo(long handle, String cameraDeviceID) {
        return disableMultiStreamVideoImpl(handle, cameraDeviceID);
    }

    public static boolean canEnableAlphaChannelMode(long handle) {
        return canEnableAlphaChannelModeImpl(handle);
    }

    public static int enableAlphaChannelMode(long handle, boolean enable) {
        return enableAlphaChannelModeImpl(handle, enable);
    }

    public static boolean isAlphaChannelModeEnabled(long handle) {
        return isAlphaChannelModeEnabledImpl(handle);
    }

    public static boolean isDeviceSupportAlphaChannelMode(long handle) {
        return isDeviceSupportAlphaChannelModeImpl(handle);
    }

    /**
     * Maps a pipe of the local user back to a camera device ID, which is the form the multi-stream
     * calls take.
     */
    public static String getDeviceIDByMyPipe(long handle, long pipe) {
        return getDeviceIDByMyPipeImpl(handle, pipe);
    }

    public static boolean muteMultiStreamVideo(long handle, String cameraDeviceID) {
        return muteMultiStreamVideoImpl(handle, cameraDeviceID);
    }

    public static boolean unmuteMultiStreamVideo(long handle, String cameraDeviceID) {
        return unmuteMultiStreamVideoImpl(handle, cameraDeviceID);
    }

    /**
     * Unlike most natives here this one is public, so it can be called directly without the
     * wrapper. Changing its signature therefore touches more than the wrapper above.
     */
    public static native boolean enableMultiStreamVideoImpl(long handle, String cameraDeviceID, String nickName);

    private static native boolean canEnableAlphaChannelModeImpl(long handle);

    private static native int enableAlphaChannelModeImpl(long handle, boolean enable);

    private static native boolean enableOriginalAspectRatioImpl(long handle, boolean enable);

    private static native boolean isMyVideoMirroredImpl(long handle);

    private static native List<Long> getCameraListImpl(long handle);

    private static native long getSelectedVirtualBackgroundItemImpl(long handle);

    private static native int removeVirtualBackgroundItemImpl(long handle, long item);

    private static native List<Long> getVirtualBackgroundItemListImpl(long handle);

    private static native int setVirtualBackgroundItemImpl(long handle, long item);

    private static native int addVirtualBackgroundItemImpl(long handle, JNIOutPut item, String image_path);

    private static native boolean isOriginalAspectRatioEnabledImpl(long handle);

    /**
     * The parameter name differs from the wrapper's, but the JNI binding depends only on the
     * method name and parameter types.
     */
    private static native int setVideoQualityPreferenceImpl(long handle, Object object);

    private static native boolean selectCameraImpl(long handle, String deviceID);

    private static native boolean switchCameraImpl(long handle);

    private static native boolean rotateMyVideoImpl(long handle, int degree);

    private static native int spotLightVideoImpl(long handle, long p_video_user);

    private static native int unSpotLightVideoImpl(long handle, long p_video_user);

    private static native int unSpotlightAllVideosImpl(long handle);

    private static native List<Long> getSpotlightedVideoUserListImpl(long handle);

    private static native int getNumberOfCamerasImpl(long handle);

    private static native int mirrorMyVideoImpl(long handle, boolean mirror);

    private static native int startVideoImpl(long handle);

    private static native int stopVideoImpl(long handle);

    private static native int startVideoPreviewImpl(long handle, long previewVideoInterface, String deviceID, int videoQualityType);

    private static native int stopVideoPreviewImpl(long handle, long previewVideoInterface);

    private static native boolean disableMultiStreamVideoImpl(long handle, String cameraDeviceID);

    private static native boolean isAlphaChannelModeEnabledImpl(long handle);

    private static native boolean isDeviceSupportAlphaChannelModeImpl(long handle);

    /**
     * It is public like enableMultiStreamVideoImpl, so it can be reached without
     * getDeviceIDByMyPipe.
     */
    public static native String getDeviceIDByMyPipeImpl(long handle, long pipe);

    private static native boolean muteMultiStreamVideoImpl(long handle, String cameraDeviceID);

    private static native boolean unmuteMultiStreamVideoImpl(long handle, String cameraDeviceID);
}
