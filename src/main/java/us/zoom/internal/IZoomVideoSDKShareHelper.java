/*
 * Controls screen and external-source sharing and its annotation settings through JNI. Most public
 * methods forward to a private native twin and return its result unchanged. The two single-value
 * vanishing-tool getters instead wrap the one native call that reports both the display and
 * vanishing times into arrays, pick out one value and turn a nonzero native status into -1.
 * destroyAnnotationHelper takes a helper in the same long form that createAnnotationHelper
 * returns.
 */
package us.zoom.internal;

public class IZoomVideoSDKShareHelper {
    public static long createAnnotationHelper(long nativeHandle, long handle) {
        return createAnnotationHelperImpl(nativeHandle, handle);
    }

    public static int destroyAnnotationHelper(long nativeHandle, long helper) {
        return destroyAnnotationHelperImpl(nativeHandle, helper);
    }

    /**
     * The boolean setters here and below return the native int status; the matching queries
     * isViewerAnnotationDisabled, isMultiShareEnabled, isShareDeviceAudioEnabled and isShareLocked
     * read the state back as a boolean.
     */
    public static int disableViewerAnnotation(long nativeHandle, boolean bDisable) {
        return disableViewerAnnotationImpl(nativeHandle, bDisable);
    }

    public static int enableMultiShare(long nativeHandle, boolean enable) {
        return enableMultiShareImpl(nativeHandle, enable);
    }

    public static int enablePlaySharingAudioRawdata(long nativeHandle, boolean bPlay) {
        return enablePlaySharingAudioRawdataImpl(nativeHandle, bPlay);
    }

    public static int enableShareDeviceAudio(long nativeHandle, boolean enable) {
        return enableShareDeviceAudioImpl(nativeHandle, enable);
    }

    // Returns -1 when the native query fails.
    public static int getAnnotationVanishingToolDisplayTime(long nativeHandle) {
        // One-element out-array for the native call; Java zero-fills new arrays, so a status of 0
        // with no write from native code yields 0.
        int[] displayTime = new int[1];
        // The native call reports both times, so a throwaway array receives the vanishing time.
        // Example: native returns 0 and writes 3 into displayTime[0], giving 3; native returns any
        // nonzero status, giving -1 whatever the array holds.
        return getAnnotationVanishingToolTimeImpl(nativeHandle, displayTime, new int[1]) == 0 ? displayTime[0] : -1;
    }

    /**
     * Returns the raw native status and leaves array allocation and length to the caller, so both
     * values arrive in one native call, whereas the two convenience getters cost one call each.
     */
    public static int getAnnotationVanishingToolTime(long nativeHandle, int[] displayTime, int[] vanishingTime) {
        return getAnnotationVanishingToolTimeImpl(nativeHandle, displayTime, vanishingTime);
    }

    // Returns -1 when the native query fails.
    public static int getAnnotationVanishingToolVanishingTime(long nativeHandle) {
        int[] displayTime = new int[1];
        // Both arrays are needed even though only the vanishing time is returned, because the
        // native call fills the pair together.
        int[] vanishingTime = new int[1];
        // Same rule as the display-time getter: a status of 0 returns vanishingTime[0], and any
        // other status returns -1.
        return getAnnotationVanishingToolTimeImpl(nativeHandle, displayTime, vanishingTime) == 0 ? vanishingTime[0] : -1;
    }

    public static boolean isAnnotationFeatureSupport(long nativeHandle) {
        return isAnnotationFeatureSupportImpl(nativeHandle);
    }

    public static boolean isMultiShareEnabled(long nativeHandle) {
        return isMultiShareEnabledImpl(nativeHandle);
    }

    public static boolean isOtherSharing(long nativeHandle) {
        return isOtherSharingImpl(nativeHandle);
    }

    public static boolean isScreenSharingOut(long nativeHandle) {
        return isScreenSharingOutImpl(nativeHandle);
    }

    public static boolean isShareDeviceAudioEnabled(long nativeHandle) {
        return isShareDeviceAudioEnabledImpl(nativeHandle);
    }

    public static boolean isShareLocked(long nativeHandle) {
        return isShareLockedImpl(nativeHandle);
    }

    public static boolean isSharingOut(long nativeHandle) {
        return isSharingOutImpl(nativeHandle);
    }

    public static boolean isViewerAnnotationDisabled(long nativeHandle) {
        return isViewerAnnotationDisabledImpl(nativeHandle);
    }

    public static int lockShare(long nativeHandle, boolean lock) {
        return lockShareImpl(nativeHandle, lock);
    }

    public static int pauseShare(long nativeHandle) {
        return pauseShareImpl(nativeHandle);
    }

    public static int resumeShare(long nativeHandle) {
        return resumeShareImpl(nativeHandle);
    }

    /**
     * Sets both times in one call with no Java-side range check and returns the native int
     * unchanged.
     */
    public static int setAnnotationVanishingToolTime(long nativeHandle, int displayTime, int vanishingTime) {
        return setAnnotationVanishingToolTimeImpl(nativeHandle, displayTime, vanishingTime);
    }

    /**
     * option is typed Object, so the compiler checks nothing about its class; whatever the caller
     * passes reaches native code as is, alongside the long view handle.
     */
    public static int startShareView(long nativeHandle, long handle, Object option) {
        return startShareViewImpl(nativeHandle, handle, option);
    }

    /**
     * pSource and pAudioSource are long values passed through unchecked, and bPlay is forwarded
     * with them in the same native call.
     */
    public static int startSharingExternalSource(long nativeHandle, long pSource, long pAudioSource, boolean bPlay) {
        return startSharingExternalSourceImpl(nativeHandle, pSource, pAudioSource, bPlay);
    }

    public static int stopShare(long nativeHandle) {
        return stopShareImpl(nativeHandle);
    }

    private static native long createAnnotationHelperImpl(long nativeHandle, long handle);

    private static native int destroyAnnotationHelperImpl(long nativeHandle, long helper);

    private static native int disableViewerAnnotationImpl(long nativeHandle, boolean bDisable);

    private static native int enableMultiShareImpl(long nativeHandle, boolean enable);

    private static native int enablePlaySharingAudioRawdataImpl(long nativeHandle, boolean bPlay);

    private static native int enableShareDeviceAudioImpl(long nativeHandle, boolean enable);

    private static native int getAnnotationVanishingToolTimeImpl(long nativeHandle, int[] displayTime, int[] vanishingTime);

    private static native boolean isAnnotationFeatureSupportImpl(long nativeHandle);

    private static native boolean isMultiShareEnabledImpl(long nativeHandle);

    private static native boolean isOtherSharingImpl(long nativeHandle);

    private static native boolean isScreenSharingOutImpl(long nativeHandle);

    private static native boolean isShareDeviceAudioEnabledImpl(long nativeHandle);

    private static native boolean isShareLockedImpl(long nativeHandle);

    private static native boolean isSharingOutImpl(long nativeHandle);

    private static native boolean isViewerAnnotationDisabledImpl(long nativeHandle);

    private static native int lockShareImpl(long nativeHandle, boolean lock);

    private static native int pauseShareImpl(long nativeHandle);

    private static native int resumeShareImpl(long nativeHandle);

    private static native int setAnnotationVanishingToolTimeImpl(long nativeHandle, int displayTime, int vanishingTime);

    private static native int startShareViewImpl(long nativeHandle, long handle, Object option);

    private static native int startSharingExternalSourceImpl(long nativeHandle, long pSource, long pAudioSource, boolean bPlay);

    private static native int stopShareImpl(long nativeHandle);
}
