/*
 * Drives ZoomVideoSDK the way an app would, with Robolectric shadows in place of the JNI classes:
 * Core answers initialize and join with values each test sets and records listener handles and the
 * join context, CoreEvents keeps the event bridge the SDK builds so a test can fire core events
 * through it, and CoreSpeaker hands out a fixed speaker handle. Events fired on the bridge reach
 * listeners only after the main looper runs, so tests idle before asserting. Shadow statics and
 * the SDK, USB monitor and application singletons outlive a test, so setUp and tearDown reset them
 * in a fixed order.
 */
package us.zoom.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.belrozo.uvc.USBMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.SDKApplication;
import us.zoom.internal.SimpleZoomVideoSDKDelegate;
import us.zoom.internal.ZoomVideoSDKDelegateJNI;
import us.zoom.internal.ZoomVideoSDKSessionContextWrap;
import us.zoom.internal.ZoomVideoSDKVirtualAudioSpeakerJNI;

/* The SDK as a caller uses it; shadows of the JNI classes stand for the native core's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ZoomVideoSDKTest.Core.class, ZoomVideoSDKTest.CoreEvents.class, ZoomVideoSDKTest.CoreSpeaker.class})
public class ZoomVideoSDKTest {

    // Shadows a class named by string; its static fields are what the tests set and read.
    @Implements(className = "us.zoom.internal.IZoomVideoSDK")
    public static class Core {
        /**
         * Returned by initialize unchanged; setUp sets success before each test.
         */
        static int initResult;
        /**
         * Nonzero lets joinSession return a session, 0 makes it return null; setUp sets 0.
         */
        static long joinResult;
        static Object joined;
        /**
         * Handles the SDK registers with the core; initialize is expected to add the 42 that
         * CoreEvents hands out.
         */
        static final List<Long> listeners = new ArrayList<>();

        @Implementation
        protected static int initializeImpl(Object initParam) {
            return initResult;
        }

        @Implementation
        protected static void addListenerImpl(long listener) {
            listeners.add(listener);
        }

        @Implementation
        protected static long joinSessionImpl(Object sessionContext) {
            joined = sessionContext;
            return joinResult;
        }
    }

    /* The native side of the event bridge: it keeps the bridge it made, to send events through it. */
    @Implements(ZoomVideoSDKDelegateJNI.class)
    public static class CoreEvents {
        static ZoomVideoSDKDelegateJNI bridge;
        @RealObject
        ZoomVideoSDKDelegateJNI real;

        /**
         * Runs when the SDK creates its event bridge; keeping the real object lets tests call its
         * callbacks as the core would, and 42 is the handle later found in Core.listeners.
         */
        @Implementation
        protected long initImpl() {
            bridge = real;
            return 42;
        }
    }

    @Implements(ZoomVideoSDKVirtualAudioSpeakerJNI.class)
    public static class CoreSpeaker {
        @Implementation
        protected long createVirtualAudioSpeakerImpl() {
            // This 9 is what the join context wrap is expected to carry as virtualAudioSpeaker.
            return 9;
        }
    }

    /* Records the events that reach it. */
    static class Listener extends SimpleZoomVideoSDKDelegate {
        final List<String> events = new ArrayList<>();
        /**
         * Keeps the last file reported, so a test can act on that same object after later events.
         */
        ZoomVideoSDKSendFile sendFile;

        @Override
        public void onError(int errorCode) {
            events.add("error " + errorCode);
        }

        @Override
        public void onSendFileStatus(ZoomVideoSDKSendFile file, ZoomVideoSDKFileTransferStatus status) {
            sendFile = file;
        }

        @Override
        public void onUVCCameraStatusChange(String cameraId, UVCCameraStatus status) {
            // Each line is the status name, a space, then the camera id.
            events.add(status + " " + cameraId);
        }

        @Override
        public void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser user, ZoomVideoSDKRawDataPipe pipe) {
            events.add(status.name());
        }
    }

    private Application app;
    private ZoomVideoSDK sdk;

    @Before
    public void setUp() {
        // Static shadow fields survive from one test to the next in the same process, so each is
        // reset here before the SDK is fetched.
        app = RuntimeEnvironment.getApplication();
        Core.initResult = ZoomVideoSDKErrors.Errors_Success;
        Core.joinResult = 0;
        Core.joined = null;
        Core.listeners.clear();
        CoreEvents.bridge = null;
        sdk = ZoomVideoSDK.getInstance();
    }

    @After
    public void tearDown() {
        // Cleanup comes first, then the USB monitor is destroyed and its instance dropped, then
        // the application state, and last the SDK singleton, so the next getInstance builds a new
        // SDK.
        sdk.cleanup();
        USBMonitor.getInstance().destroy(app);
        USBMonitor.instance = null;
        SDKApplication.clean();
        ZoomVideoSDK.instance = null;
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, where the SDK hands core events on to
        // listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializeReturnsTheCoreResultAndRegistersTheEventBridge() {
        Core.initResult = ZoomVideoSDKErrors.Errors_Auth_DoesNot_Support_SDK;

        // A failed initialize still returns the core's code unchanged, still builds the bridge and
        // registers its handle, yet leaves no video helper.
        assertEquals(ZoomVideoSDKErrors.Errors_Auth_DoesNot_Support_SDK, sdk.initialize(app, new ZoomVideoSDKInitParams()));
        assertNotNull(CoreEvents.bridge);
        assertEquals(List.of(42L), Core.listeners);
        assertNull(sdk.getVideoHelper());
    }

    @Test
    public void anEventFromTheCoreReachesEveryAddedListenerAndNoRemovedOne() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        Listener first = new Listener();
        Listener second = new Listener();
        Listener removed = new Listener();
        sdk.addListener(first);
        sdk.addListener(second);
        sdk.addListener(removed);
        sdk.removeListener(removed);

        // The listeners expect "error 2003", so this constant is 2003; the removed listener must
        // get nothing.
        CoreEvents.bridge.onError(ZoomVideoSDKErrors.Errors_Session_Join_Failed, 0);
        idle();

        assertEquals(List.of("error 2003"), first.events);
        assertEquals(List.of("error 2003"), second.events);
        assertTrue(removed.events.isEmpty());
    }

    @Test
    public void aCameraThatJoinsAndLeavesAtOnceReachesTheListenerJoinedThenLeft() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        Listener listener = new Listener();
        sdk.addListener(listener);

        CoreEvents.bridge.onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus.Status_Joined.ordinal(), 5, 7);
        CoreEvents.bridge.onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus.Status_Left.ordinal(), 5, 7);
        // A plain idle is not enough here: the status events arrive only after a delay, and 300 ms
        // of looper time lets both through, in the order they were fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(List.of("Status_Joined", "Status_Left"), listener.events);
    }

    @Test
    public void aCameraJoinedJustBeforeCleanupReachesNoListener() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        Listener listener = new Listener();
        sdk.addListener(listener);

        CoreEvents.bridge.onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus.Status_Joined.ordinal(), 5, 7);
        sdk.cleanup();
        // Cleanup runs before that delay ends, so the pending Joined event is dropped rather than
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(listener.events.isEmpty());
    }

    @Test
    public void joinSessionHandsTheContextToTheCore() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        // Nonzero, so joinSession returns a session.
        Core.joinResult = 1;
        ZoomVideoSDKSessionContext context = new ZoomVideoSDKSessionContext();
        context.sessionName = "room";
        context.userName = "ann";
        context.token = "jwt";
        context.sessionPassword = "pw";
        context.virtualAudioSpeaker = new ZoomVideoSDKVirtualAudioSpeaker() {
            public void onVirtualSpeakerMixedAudioReceived(ZoomVideoSDKAudioRawData rawData) { }
            public void onVirtualSpeakerOneWayAudioReceived(ZoomVideoSDKAudioRawData rawData, ZoomVideoSDKUser user) { }
            public void onVirtualSpeakerShareAudioReceived(ZoomVideoSDKAudioRawData rawData) { }
        };

        assertNotNull(sdk.joinSession(context));
        ZoomVideoSDKSessionContextWrap wrap = (ZoomVideoSDKSessionContextWrap) Core.joined;
        assertEquals("room", wrap.sessionName);
        assertEquals("ann", wrap.userName);
        assertEquals("jwt", wrap.token);
        assertEquals("pw", wrap.sessionPassword);
        // The Java speaker object becomes the native handle 9 from CoreSpeaker; no external video
        // source was set, so that handle is 0.
        assertEquals(9, wrap.virtualAudioSpeaker);
        assertEquals(0, wrap.externalVideoSource);
    }

    @Test
    public void aJoinTheCoreRefusesGivesNoSession() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        // setUp left joinResult at 0, so the core refuses and no session comes back.
        assertNull(sdk.joinSession(new ZoomVideoSDKSessionContext()));
    }

    @Test
    public void beforeInitializeTheSdkHasNoHelpersAndIsInNoSession() {
        assertNull(sdk.getVideoHelper());
        assertNull(sdk.getAudioSettingHelper());
        assertNull(sdk.getRecordingHelper());
        assertNull(sdk.getSession());
        assertFalse(sdk.isInSession());
        // Before initialize the version is "" and cleanup returns 0 rather than failing.
        assertEquals("", sdk.getSDKVersion());
        assertEquals(0, sdk.cleanup());
    }

    @Test
    public void aCommandWithoutTextIsRefusedBeforeTheCore() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        // No shadow answers a native send, so Errors_Invalid_Parameter for a null receiver and
        // empty text comes from the SDK's own check.
        assertEquals(ZoomVideoSDKErrors.Errors_Invalid_Parameter, sdk.getCmdChannel().sendCommand(null, ""));
    }

    @Test
    public void helpersTheCoreDoesNotOfferAnswerUnsupported() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());

        ZoomVideoSDKVirtualBackgroundHelper background = sdk.getVirtualBackgroundHelper();
        assertFalse(background.isSupportVirtualBackground());
        // With the modules missing, setters return Errors_Load_Module_Error, checks return false,
        // and the broadcast controller is null.
        assertEquals(ZoomVideoSDKErrors.Errors_Load_Module_Error, background.setVirtualBackgroundItem(null));
        assertEquals(ZoomVideoSDKErrors.Errors_Load_Module_Error, sdk.getMaskHelper().setVideoMask(null, null, true));
        assertFalse(sdk.getShareHelper().getWhiteboardHelper().canStartShareWhiteboard());
        assertNull(sdk.getBroadcastStreamingController());
    }

    @Test
    public void anAudioTestRunsFromStartToStop() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        ZoomVideoSDKTestAudioDeviceHelper tester = sdk.getTestAudioDeviceHelper();

        assertEquals(ZoomVideoSDKErrors.Errors_Success, tester.startMicTestRecording());
        // isAudioTesting is only on the implementation class, hence the cast.
        assertTrue(((us.zoom.internal.ZoomVideoSDKTestAudioDeviceHelperImpl) tester).isAudioTesting());
        tester.stopMicTestRecording();
        assertFalse(((us.zoom.internal.ZoomVideoSDKTestAudioDeviceHelperImpl) tester).isAudioTesting());
    }

    @Test
    public void aSentFileStopsReachingTheCoreWhenTheSessionEnds() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        Listener listener = new Listener();
        sdk.addListener(listener);

        // File handle 5 with status 0; while the session is on, cancelSend succeeds.
        CoreEvents.bridge.onSendFileStatus(5, 0);
        idle();
        assertEquals(ZoomVideoSDKErrors.Errors_Success, listener.sendFile.cancelSend());

        CoreEvents.bridge.onSessionLeave(0);
        idle();
        // After onSessionLeave the same file object refuses with Errors_Wrong_Usage, so it no
        // longer reaches the core.
        assertEquals(ZoomVideoSDKErrors.Errors_Wrong_Usage, listener.sendFile.cancelSend());
    }

    @Test
    public void aUsbCameraAttachedInASessionReachesTheListeners() {
        sdk.initialize(app, new ZoomVideoSDKInitParams());
        Listener listener = new Listener();
        sdk.addListener(listener);
        // The camera is expected to reach listeners only once a session has been joined.
        CoreEvents.bridge.onSessionJoin();
        idle();

        // Vendor 0x46d and product 7 reappear in the camera id; the serial reader answers "1".
        UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/007", 0x46d, 7, UsbConstants.USB_CLASS_MISC, 2, 1,
                "Maker", "Camera", "1.0", new UsbConfiguration[0], null, false, false, false, false, true)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        // The shadow UsbManager lists the device with permission granted; the attach broadcast
        // then comes before the permission broadcast that carries USBMonitor's own action.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(camera, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        idle();
        app.sendBroadcast(new Intent(USBMonitor.getInstance().USB_PERMISSION).putExtra(UsbManager.EXTRA_DEVICE, camera)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        idle();

        // The camera id is device id, vendor and product in decimal joined by ":", so 0x46d shows
        // as 1133.
        assertEquals(List.of("ATTACHED " + camera.getDeviceId() + ":" + 0x46d + ":7"), listener.events);
    }
}
