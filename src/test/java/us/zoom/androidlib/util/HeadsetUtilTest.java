/*
 * Drives HeadsetUtil and HeadsetDeviceUtil through system broadcasts under Robolectric. Tests send
 * the intents that an A2DP connection or a wired plug would produce, then run the main looper so
 * the registered receivers handle them. Afterwards they read the singletons' state.
 * BLUETOOTH_CONNECT is granted before each test, and one test revokes it to show the device
 * address is then withheld.
 */
package us.zoom.androidlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeadsetUtilTest {
    /**
     * getRemoteDevice requires a colon-separated uppercase hex address and throws
     * IllegalArgumentException on any other form.
     */
    private static final String ADDRESS = "00:11:22:33:AA:BB";
    private Application app;

    @Before
    public void initialize() {
        app = RuntimeEnvironment.getApplication();
        // Granted before initialize; the first test later denies it to check how the address read
        // depends on it.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        HeadsetUtil.getInstance().initialize(app, false);
    }

    private void connectA2dp() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        app.sendBroadcast(new Intent(HeadsetDeviceUtil.A2DP_ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(HeadsetDeviceUtil.A2DP_EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Broadcasts reach receivers through the main looper, so nothing is handled until it is
        // idled.
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void bluetoothAddressOnlyWithConnectPermission() {
        connectA2dp();
        assertTrue(HeadsetUtil.getInstance().isBluetoothHeadsetOn());
        assertEquals(ADDRESS, HeadsetDeviceUtil.getInstance().getBluetoothAddress());

        // The permission is removed after the connection; getBluetoothAddress returns null on the
        // next read, so the permission is checked at read time, not only at connect time.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        assertNull(HeadsetDeviceUtil.getInstance().getBluetoothAddress());
    }

    @Test
    public void wiredPlugIsReadFromAudioManager() {
        AudioManager am = (AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        // AudioManager's wired flag is set to match the plug intent's state extra (1 = plugged, 0
        // = unplugged) so that both sources agree.
        am.setWiredHeadsetOn(true);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(app.getMainLooper()).idle();
        assertTrue(HeadsetUtil.getInstance().isWiredHeadsetOn());
        // A wired plug alone does not turn the Bluetooth headset state on.
        assertFalse(HeadsetUtil.getInstance().isBluetoothHeadsetOn());

        am.setWiredHeadsetOn(false);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(app.getMainLooper()).idle();
        assertFalse(HeadsetUtil.getInstance().isWiredHeadsetOn());
    }
}
