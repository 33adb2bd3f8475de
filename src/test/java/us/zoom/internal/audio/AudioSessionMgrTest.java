/*
 * Tests how AudioSessionMgr.checkOpenLoudSpeaker chooses the loudspeaker state from HeadsetUtil's
 * headset state and from a preferred speaker state. The native audio calls are shadowed to record
 * the last values sent. Setup clears the manager singleton so a new one uses this shadow, and
 * resets the recorded values to null. Teardown resets the static headset state, the SCO blacklist
 * and the SDK for the next test.
 */
package us.zoom.internal.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.voiceengine.VoiceEngineCompat;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.internal.SimpleZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKInitParams;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioSessionMgrTest.NativeAudio.class)
public class AudioSessionMgrTest {

    /* The native audio core: keeps the last loudspeaker and headset states it was told. */
    @Implements(AudioSessionMgr.class)
    public static class NativeAudio {
        /**
         * A Boolean rather than a boolean, so null shows that the native call never came.
         */
        static Boolean loudSpeaker;
        static Boolean headset;

        @Implementation
        protected int setLoudSpeakerStatusImpl(boolean enabled) {
            loudSpeaker = enabled;
            // Returns 0 as the native result.
            return 0;
        }

        @Implementation
        protected boolean notifyHeadsetStatusChangedImpl(boolean headsetOn) {
            headset = headsetOn;
            return true;
        }
    }

    private AudioSessionMgr audio;

    @Before
    public void initialize() {
        // a manager made by an earlier test has no shadow of this test's native audio core
        ReflectionHelpers.setStaticField(AudioSessionMgr.class, "audioSessionMgr", null);
        audio = AudioSessionMgr.getInstance();
        ZoomVideoSDK.getInstance().initialize(RuntimeEnvironment.getApplication(), new ZoomVideoSDKInitParams());
        // Reset after initialize, so any native calls made during initialization are not counted.
        NativeAudio.loudSpeaker = null;
        NativeAudio.headset = null;
    }

    @After
    public void cleanup() {
        // HeadsetUtil and VoiceEngineCompat keep their state statically, so it is put back to no
        // headset and no blacklist.
        HeadsetUtil.getInstance().setHeadsetStatus(false, false, false);
        VoiceEngineCompat.blacklistBluetoothSco(false);
        ZoomVideoSDK.getInstance().cleanup();
    }

    @Test
    public void loudspeakerUnlessAWiredHeadsetIsPlugged() {
        audio.checkOpenLoudSpeaker();
        // With no headset, the loudspeaker goes on and the headset is reported as off.
        assertEquals(true, NativeAudio.loudSpeaker);
        assertEquals(false, NativeAudio.headset);

        HeadsetUtil.getInstance().setHeadsetStatus(true, false, false);
        audio.checkOpenLoudSpeaker();
        // With the first flag set, which this test treats as a plugged wired headset, the
        // loudspeaker goes off and the headset is reported as on.
        assertEquals(false, NativeAudio.loudSpeaker);
        assertEquals(true, NativeAudio.headset);
    }

    @Test
    public void preferredSpeakerStateWinsOverTheHeadset() {
        HeadsetUtil.getInstance().setHeadsetStatus(true, false, false);
        // LOUDSPEAKER_ON turns the speaker on despite the headset; below, LOUDSPEAKER_OFF turns it
        // off with no headset.
        audio.setPreferedLoudSpeakerStatus(AudioSessionMgr.LOUDSPEAKER_ON);
        audio.checkOpenLoudSpeaker();
        assertEquals(true, NativeAudio.loudSpeaker);

        HeadsetUtil.getInstance().setHeadsetStatus(false, false, false);
        audio.setPreferedLoudSpeakerStatus(AudioSessionMgr.LOUDSPEAKER_OFF);
        audio.checkOpenLoudSpeaker();
        assertEquals(false, NativeAudio.loudSpeaker);
    }

    @Test
    public void bluetoothHeadsetWithoutScoIsReportedAsAnError() {
        List<Integer> errors = new ArrayList<>();
        ZoomVideoSDK.getInstance().addListener(new SimpleZoomVideoSDKDelegate() {
            @Override
            public void onError(int errorCode) {
                errors.add(errorCode);
            }
        });
        VoiceEngineCompat.blacklistBluetoothSco(true);
        // SCO is blacklisted and the second flag marks a Bluetooth headset.
        HeadsetUtil.getInstance().setHeadsetStatus(false, true, false);

        audio.checkOpenLoudSpeaker();
        // The error reaches the listener only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ZoomVideoSDKErrors.Errors_Session_Bluetooth_SCO_Connection_Failed), errors);
        // In this case the loudspeaker state is never sent to the native core.
        assertNull(NativeAudio.loudSpeaker);
    }
}
