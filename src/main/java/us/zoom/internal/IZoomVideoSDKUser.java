/*
 * Reads and changes one session participant's state through JNI. Every public static method takes
 * the participant's native handle and forwards it, with any extra arguments, to a private native
 * counterpart, then returns the result unchanged. The class has no fields, so all state lives
 * behind the handle and the calls can be made in any order. Only getVideoPipe checks its handle;
 * every other method passes zero straight through. Results come back as primitives, strings, lists
 * of Long built natively, or JNIOutPut objects.
 */
package us.zoom.internal;

import java.util.List;

public class IZoomVideoSDKUser {

    /**
     * The result is a raw native handle, not a wrapper object, so it can only be used with methods
     * that take handles.
     */
    public static long getRemoteCameraControlHelper(long long_h) {
        return getRemoteCameraControlHelperImpl(long_h);
    }

    public static List<Long> getShareActionList(long long_h) {
        return getShareActionListImpl(long_h);
    }

    public static boolean isVideoSpotLighted(long long_h) {
        return isVideoSpotLightedImpl(long_h);
    }

    /**
     * The type argument picks which network measure is reported. Its accepted values and the scale
     * of the returned level are set natively, while getOverallNetworkLevel takes no such selector.
     */
    public static int getNetworkLevel(long long_h, int param__int_type) {
        return getNetworkLevelImpl(long_h, param__int_type);
    }

    public static int getOverallNetworkLevel(long long_h) {
        return getOverallNetworkLevelImpl(long_h);
    }

    /**
     * Statistics come back in a JNIOutPut created by native code, not in one the caller supplies
     * as getUserVolume does.
     */
    public static JNIOutPut getVideoStatisticInfo(long long_h) {
        return getVideoStatisticInfoImpl(long_h);
    }

    public static JNIOutPut getShareStatisticInfo(long long_h) {
        return getShareStatisticInfoImpl(long_h);
    }

    public static JNIOutPut getAudioStatus(long long_h) {
        return getAudioStatusImpl(long_h);
    }

    public static String getUserName(long long_h) {
        return getUserNameImpl(long_h);
    }

    public static long getVideoPipe(long long_h)
    {
        // A zero handle returns a zero pipe without entering native code. Any nonzero handle,
        // valid or not, is passed on.
        if (long_h == 0)
        {
            return 0;
        }

        return getVideoPipeImpl(long_h);
    }


    public static List<Long> getMultiCameraStreamList(long long_h) {
        return getMultiCameraStreamListImpl(long_h);
    }

    public static String getCustomIdentity(long long_h) {
        return getCustomIdentityImpl(long_h);
    }

    public static String getUserID(long long_h) {
        return getUserIDImpl(long_h);
    }

    public static String getUserReference(long long_h) {
        return getUserReferenceImpl(long_h);
    }

    public static boolean isManager(long long_h) {
        return isManagerImpl(long_h);
    }

    public static boolean isHost(long long_h) {
        return isHostImpl(long_h);
    }

    public static int getAudioLevel(long long_h) {
        return getAudioLevelImpl(long_h);
    }

    /**
     * The flag chooses between share-audio volume and ordinary volume. setUserVolume and
     * getUserVolume use it with the same meaning.
     */
    public static boolean canSetUserVolume(long long_h, boolean param__bool_isShareAudio) {
        return canSetUserVolumeImpl(long_h, param__bool_isShareAudio);
    }

    public static boolean canSetUserPlaybackVolume(long long_h, boolean param__bool_isShareAudio) {
        return canSetUserPlaybackVolumeImpl(long_h, param__bool_isShareAudio);
    }

    public static int getWhiteboardStatus(long long_h) {
        return getWhiteboardStatusImpl(long_h);
    }

    public static boolean isInSubSession(long long_h) {
        return isInSubSessionImpl(long_h);
    }

    public static boolean hasIndividualRecordingConsent(long long_h) {
        return hasIndividualRecordingConsentImpl(long_h);
    }

    /**
     * Returns a native int status. The path is passed on with no check in Java that the file
     * exists.
     */
    public static int transferFile(long long_h, final String file_path) {
        return transferFileImpl(long_h, file_path);
    }

    /**
     * The float volume goes to native code with no range check here, so any rejection of an
     * out-of-range value shows only in the boolean result.
     */
    public static boolean setUserVolume(long long_h, float param__float_volume, boolean param__bool_isShareAudio) {
        return setUserVolumeImpl(long_h, param__float_volume, param__bool_isShareAudio);
    }

    public static boolean setUserPlaybackVolume(long long_h, float param__float_volume, boolean param__bool_isShareAudioPlayback) {
        return setUserPlaybackVolumeImpl(long_h, param__float_volume, param__bool_isShareAudioPlayback);
    }

    /**
     * The volume is written into the caller's JNIOutPut instead of being returned. The boolean is
     * the native call's own result.
     */
    public static boolean getUserVolume(long long_h, JNIOutPut param__JNIOutPut_volume, boolean param__bool_isShareAudio) {
        return getUserVolumeImpl(long_h, param__JNIOutPut_volume, param__bool_isShareAudio);
    }

    /**
     * Uses the same out-parameter pattern as getUserVolume, but the flag selects share-audio
     * playback volume.
     */
    public static boolean getUserPlaybackVolume(long long_h, JNIOutPut param__JNIOutPut_volume, boolean param__bool_isShareAudioPlayback) {
        return getUserPlaybackVolumeImpl(long_h, param__JNIOutPut_volume, param__bool_isShareAudioPlayback);
    }

    public static boolean isIncomingLiveStreamUser(long long_h) {
        return isIncomingLiveStreamUserImpl(long_h);
    }

    /**
     * These native counterparts are bound by JNI through their exact names and signatures.
     * Renaming one or changing a parameter type leaves the binding unresolved, and the failure
     * only appears when that method is first called.
     */
    private static native boolean isIncomingLiveStreamUserImpl(long long_h);

    private static native long getRemoteCameraControlHelperImpl(long long_h);

    private static native List<Long> getShareActionListImpl(long long_h);

    private static native boolean isVideoSpotLightedImpl(long long_h);

    private static native int getNetworkLevelImpl(long long_h, int param__int_type);

    private static native int getOverallNetworkLevelImpl(long long_h);

    private static native JNIOutPut getVideoStatisticInfoImpl(long long_h);

    private static native JNIOutPut getShareStatisticInfoImpl(long long_h);

    private static native JNIOutPut getAudioStatusImpl(long long_h);

    private static native String getUserNameImpl(long long_h);

    private static native long getVideoPipeImpl(long long_h);

    private static native List<Long> getMultiCameraStreamListImpl(long long_h);

    private static native String getCustomIdentityImpl(long long_h);

    private static native String getUserIDImpl(long long_h);

    private static native String getUserReferenceImpl(long long_h);

    private static native boolean isManagerImpl(long long_h);

    private static native boolean isHostImpl(long long_h);

    private static native int getAudioLevelImpl(long long_h);

    private static native boolean canSetUserVolumeImpl(long long_h, boolean param__bool_isShareAudio);

    private static native boolean canSetUserPlaybackVolumeImpl(long long_h, boolean param__bool_isShareAudio);

    private static native int getWhiteboardStatusImpl(long long_h);

    private static native boolean isInSubSessionImpl(long long_h);

    private static native boolean hasIndividualRecordingConsentImpl(long long_h);

    private static native int transferFileImpl(long long_h, final String file_path);

    private static native boolean setUserVolumeImpl(long long_h, float param__float_volume, boolean param__bool_isShareAudio);

    private static native boolean setUserPlaybackVolumeImpl(long long_h, float param__float_volume, boolean param__bool_isShareAudioPlayback);

    private static native boolean getUserVolumeImpl(long long_h, JNIOutPut param__JNIOutPut_volume, boolean param__bool_isShareAudio);

    private static native boolean getUserPlaybackVolumeImpl(long long_h, JNIOutPut param__JNIOutPut_volume, boolean param__bool_isShareAudioPlayback);
}
