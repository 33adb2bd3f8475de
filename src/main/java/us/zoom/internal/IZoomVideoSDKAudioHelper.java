/*
 * Forwards audio operations to native code. Each static method passes the audio helper's native
 * handle and returns the native result unchanged.
 */
package us.zoom.internal;

import java.util.List;

public class IZoomVideoSDKAudioHelper {
	native private static int subscribeImpl(long audioHelper);
	native private static int unSubscribeImpl(long audioHelper);
	native private static int startAudioImpl(long audioHelper);
	native private static int stopAudioImpl(long audioHelper);
	/**
	 * Per-user calls identify the user by a native pointer (pUser), not by a Java user object.
	 */
	native private static int muteAudioImpl(long audioHelper, long pUser);
	native private static int unMuteAudioImpl(long audioHelper, long pUser);
	/**
	 * Only the mute-all call takes an exclude-host flag; unmuteAllAudio takes the helper handle
	 * alone.
	 */
	native private static int muteAllAudioImpl(long audioHelper,  boolean bExcludeHost);
	native private static int unmuteAllAudioImpl(long audioHelper);
	native private static int allowAudioUnmutedBySelfImpl(long audioHelper, boolean restricted);
	/**
	 * Device lists come back as a List of Long, so each entry is a native handle rather than a
	 * device object.
	 */
	native private static List<Long> getMicListImpl(long audioHelper);
	native private static List<Long> getSpeakerListImpl(long audioHelper);
	/**
	 * Devices are selected by both an ID string and a name string, which are passed through
	 * without checks.
	 */
	native private static int selectMicImpl(long audioHelper, String sMicID, String sMicName);
	native private static int selectSpeakerImpl(long audioHelper, String sSpeakerID, String speakerName);

	static public  int subscribe(long audioHelper) {
		return subscribeImpl(audioHelper);
	}

	static public  int unSubscribe(long audioHelper) {
		return unSubscribeImpl(audioHelper);
	}

	static public  int startAudio(long audioHelper) {
		return startAudioImpl(audioHelper);
	}

	static public  int stopAudio(long audioHelper) {
		return stopAudioImpl(audioHelper);
	}
	
	static public  int muteAudio(long audioHelper, long pUser) {
		return muteAudioImpl(audioHelper, pUser);
	}

	static public  int unMuteAudio(long audioHelper, long pUser) {
		return unMuteAudioImpl(audioHelper, pUser);
	}

	static public  int muteAllAudio(long audioHelper, boolean bExcludeHost) {
		return muteAllAudioImpl(audioHelper, bExcludeHost);
	}

	static public  int unmuteAllAudio(long audioHelper) {
		return unmuteAllAudioImpl(audioHelper);
	}

	/**
	 * The restricted flag is forwarded unchanged.
	 */
	static public  int allowAudioUnmutedBySelf(long audioHelper, boolean restricted) {
		return allowAudioUnmutedBySelfImpl(audioHelper, restricted);
	}

	static public  List<Long> getMicList(long audioHelper) {
		return getMicListImpl(audioHelper);
	}
	
	static public  List<Long> getSpeakerList(long audioHelper) {
		return getSpeakerListImpl(audioHelper);
	}
	
	static public  int selectMic(long audioHelper, String sMicID, String sMicName) {
		return selectMicImpl(audioHelper, sMicID, sMicName);
	}
	
	static public  int selectSpeaker(long audioHelper, String sSpeakerID, String speakerName) {
		return selectSpeakerImpl(audioHelper, sSpeakerID, speakerName);
	}
}
