/*
 * Exposes the native SDK core as static methods, each passing its arguments unchanged to a private
 * native counterpart and returning its result as is. Helper getters return native handles as long
 * values. The helper wrapper classes in this package take a handle of the same form as their first
 * argument.
 */
package us.zoom.internal;

public class IZoomVideoSDK {

	/**
	 * Each getter below returns a raw native pointer as a long; the Java side does no zero check
	 * on it.
	 */
	native private static  long getUserHelperImpl();
	native private static  long getAudioHelperImpl();
	native private static  long getVideoHelperImpl();
	native private static  long getChatHelperImpl();
	native private static  long getRecordingHelperImpl();
	native private static  long getLiveStreamHelperImpl();
	native private static  long getShareHelperImpl();
	native private static  long getSessionInfoImpl();
	native private static  long getPhoneHelperImpl();
	native private static  long getLiveTranscriptionHelperImpl();
	native private static  long getWhiteboardHelperImpl();
	native private static  long getVideoSettingHelperImpl();
	native private static  long getAudioSettingHelperImpl();
	native private static  long getShareSettingHelperImpl();
	native private static  long getNetworkConnectionHelperImpl();
	native private static  long getBroadcastStreamingControllerImpl();
	native private static  long getSubSessionHelperImpl();
	native private static  long getAudioDeviceTestHelperImpl();
	native private static  long getCRCHelperImpl();
	native private static  long getBroadcastStreamingViewerImpl();
	native private static  long getCmdChannelImpl();
	native private static  long getIncomingLiveStreamHelperImpl();
	native private static  long getInternalHelperImpl();
	native private static  long getRealTimeMediaStreamsHelperImpl();
	native private static void  setInternalEventImpl(long helper);

	native private static int initializeImpl(Object initParam);
	native private static int cleanupImpl();
	native private static boolean isInSessionImpl();
	native private static long joinSessionImpl(Object sessionContext);
	native private static void addListenerImpl(long pListener);
	native private static void removeListenerImpl(long pListener);
	native private static String getSDKVersionImpl();
	native private static int leaveSessionImpl(boolean end);
	native private static String exportLogImpl();
	native private static int cleanAllExportedLogsImpl();
	native private static void resetShareNetworkStatusImpl(boolean bResetSend, boolean bResetRecv);


	/**
	 * The Object parameter is passed through as is, so nothing on the Java side checks its type;
	 * the result is an int status code.
	 */
	static public  int initialize(Object initParam) {
		return initializeImpl(initParam);
	}

	static public int cleanup() {
		return cleanupImpl();
	}

	static public boolean isInSession() {
		return isInSessionImpl();
	}

	/**
	 * Returns a long from native code, unlike the int status that initialize and leaveSession
	 * return.
	 */
	static public long joinSession(Object sessionContext) {
		return joinSessionImpl(sessionContext);
	}

	/**
	 * Listeners are registered by native pointer value; removeListener takes the same kind of
	 * value to undo a registration.
	 */
	static public void addListener(long pListener) {
		addListenerImpl(pListener);
	}
	static public void removeListener(long pListener) {
		removeListenerImpl(pListener);
	}

	static public String getSDKVersion() {
		return  getSDKVersionImpl();
	}

	/**
	 * The end flag is forwarded unchanged; the Java side adds no logic of its own.
	 */
	static public int leaveSession(boolean end) {
		return leaveSessionImpl(end);
	}

	static public  long getUserHelper() {
		return getUserHelperImpl();
	}
	
	static public  long getAudioHelper() {
		return getAudioHelperImpl();
	}
	
	static public  long getVideoHelper() {
		return getVideoHelperImpl();
	}
	
	static public  long getChatHelper() {
		return getChatHelperImpl();
	}
	
	static public  long getRecordingHelper() {
		return getRecordingHelperImpl();
	}
	
	static public  long getLiveStreamHelper() {
		return getLiveStreamHelperImpl();
	}
	
	static public  long getShareHelper() {
		return getShareHelperImpl();
	}
	
	static public  long getSessionInfo() {
		return getSessionInfoImpl();
	}
	
	static public  long getPhoneHelper() {
		return getPhoneHelperImpl();
	}
	
	static public  long getLiveTranscriptionHelper() {
		return getLiveTranscriptionHelperImpl();
	}
	
	static public  long getWhiteboardHelper() {
		return getWhiteboardHelperImpl();
	}
	
	static public  long getVideoSettingHelper() {
		return getVideoSettingHelperImpl();
	}
	
	static public  long getAudioSettingHelper() {
		return getAudioSettingHelperImpl();
	}
	
	static public  long getShareSettingHelper() {
		return getShareSettingHelperImpl();
	}
	
	static public  long getNetworkConnectionHelper() {
		return getNetworkConnectionHelperImpl();
	}
	
	static public  long getBroadcastStreamingController() {
		return getBroadcastStreamingControllerImpl();
	}

	static public  long getSubSessionHelper() {
		return getSubSessionHelperImpl();
	}

	static public  long getAudioDeviceTestHelper() {
		return getAudioDeviceTestHelperImpl();
	}

	static public  long getCRCHelper() {
		return getCRCHelperImpl();
	}
	static public  long getBroadcastStreamingViewer(){
		return getBroadcastStreamingViewerImpl();
	}

	static public  long getCmdChannel(){
		return getCmdChannelImpl();
	}

	static public long getIncomingLiveStreamHelper(){
		return getIncomingLiveStreamHelperImpl();
	}

	static public long getInternalHelper() {
		return getInternalHelperImpl();
	}

	/**
	 * Same pass-through pattern as the other getters, written on one line.
	 */
	static public long getRealTimeMediaStreamsHelper(){ return getRealTimeMediaStreamsHelperImpl();}

	/**
	 * Returns the native String result as is, while cleanAllExportedLogs returns an int status.
	 */
	static public String exportLog() {
		return exportLogImpl();
	}

	static public int cleanAllExportedLogs() {
		return cleanAllExportedLogsImpl();
	}

	/**
	 * Takes a native handle as a long; this class keeps no Java state.
	 */
	static public void setInternalEvent(long helper) {
		setInternalEventImpl(helper);
	}

	/**
	 * The two flags are passed separately, so the send and receive status can be reset
	 * independently.
	 */
	static public void resetShareNetworkStatus(boolean bResetSend, boolean bResetRecv) {
		resetShareNetworkStatusImpl(bResetSend, bResetRecv);
	}

}
