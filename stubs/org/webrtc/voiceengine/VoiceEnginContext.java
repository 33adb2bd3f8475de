/*
 * Stand-in for the video SDK's closed voice engine (org.webrtc.voiceengine), which no registry
 * serves; only the member that the SDK calls. The engine plays on the voice-call stream during a
 * meeting and on the music stream otherwise.
 */
package org.webrtc.voiceengine;

import android.media.AudioManager;

public class VoiceEnginContext {
    public static int getSelectedPlayerStreamType() {
        return VoiceEngineCompat.isInMeeting() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }
}
