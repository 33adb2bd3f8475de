/*
 * Forwards microphone setting changes and queries to native code through the setting helper's
 * native handle.
 */
package us.zoom.internal;

public class IZoomVideoSDKAudioSettingHelper {
	native private static int enableAutoAdjustMicImpl(long helper, boolean bEnable);
    native private static int enableMicOriginalInputImpl(long helper, boolean bEnable);
    /**
     * Each query returns an int status and writes the boolean state into the supplied JNIOutPut,
     * so callers read the result from that object.
     */
    native private static int isAutoAdjustMicEnableImpl(long helper, JNIOutPut bEnable);
    native private static int isMicOriginalInputEnableImpl(long helper, JNIOutPut bEnable);
	
	
	static public  int enableAutoAdjustMic(long helper, boolean bEnable) {
		return enableAutoAdjustMicImpl(helper,bEnable);
	}

    static public  int enableMicOriginalInput(long helper,  boolean bEnable) {
		return enableMicOriginalInputImpl(helper,bEnable);
	}
	
	static public  int isAutoAdjustMicEnable(long helper, JNIOutPut bEnable) {
		return isAutoAdjustMicEnableImpl(helper,bEnable);
	}

    static public  int isMicOriginalInputEnable(long helper, JNIOutPut bEnable) {
		return isMicOriginalInputEnableImpl(helper,bEnable);
	}
}
