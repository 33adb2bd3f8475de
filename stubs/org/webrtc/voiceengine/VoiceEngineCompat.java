/*
 * Stand-in for the video SDK's closed voice engine (org.webrtc.voiceengine), which no registry
 * serves; only the members that the SDK calls. It keeps whether a meeting is on and whether
 * Bluetooth SCO was turned off for the engine.
 */
package org.webrtc.voiceengine;

public class VoiceEngineCompat {
    private static boolean inMeeting;
    private static boolean scoBlacklisted;

    public static void setIsInMeeting(boolean isInMeeting) {
        inMeeting = isInMeeting;
    }

    static boolean isInMeeting() {
        return inMeeting;
    }

    public static void blacklistBluetoothSco(boolean blacklisted) {
        scoBlacklisted = blacklisted;
    }

    public static boolean isBluetoothScoSupported() {
        return !scoBlacklisted;
    }
}
