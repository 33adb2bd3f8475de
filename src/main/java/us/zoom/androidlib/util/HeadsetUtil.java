/*
 * Keeps a process-wide view of headset state. initialize registers with HeadsetDeviceUtil, asks
 * for the Bluetooth HEADSET profile proxy and takes a first reading; after that, the setters and
 * updateHeadsetStatus keep the wired and Bluetooth flags current. The wired flag comes from
 * AudioManager. The Bluetooth flag comes from the default adapter's profile connection states,
 * gated by the BLUETOOTH_CONNECT check whenever ZmOsUtils.isAtLeastS holds. SCO is never cached
 * but read live from AudioManager. Every method that needs AudioManager depends on initialize
 * having set mContext first.
 */
package us.zoom.androidlib.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.video_sdk.PermissionUtils;

/**
 * Headset state of the device: wired headset, Bluetooth headset (HFP or A2DP) and Bluetooth SCO
 * audio. HeadsetDeviceUtil receives the broadcasts that change it.
 */
public class HeadsetUtil {
    private static final String TAG = "HeadsetUtil";
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static HeadsetUtil instance;

    /**
     * Null until initialize runs; while it is null, getAudioManager returns null, the SCO calls do
     * nothing and the wired flag reads false.
     */
    private Context mContext;
    /**
     * Set by the profile listener on connect and cleared on disconnect. It stays null if there is
     * no adapter or the permission is not held.
     */
    private BluetoothHeadset mBluetoothHeadset;
    private boolean mWiredHeadsetOn;
    private boolean mBluetoothHeadsetOn;
    /**
     * Name set by a caller. When it is empty or null, getBluetoothDeviceName asks
     * HeadsetDeviceUtil instead.
     */
    private String mBluetoothDeviceName;

    public static synchronized HeadsetUtil getInstance() {
        if (instance == null) {
            instance = new HeadsetUtil();
        }
        return instance;
    }

    /** Registers the headset receiver, asks for the Bluetooth headset profile and reads the state. */
    public void initialize(Context context, boolean isScoSupported) {
        mContext = context;
        HeadsetDeviceUtil.getInstance().register(context, isScoSupported);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without the permission no proxy is requested and getBluetoothHeadset stays null, but the
        // state is still read below.
        if (adapter != null && hasBluetoothPermission()) {
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    // A later initialize can deliver a different proxy; the old one is closed
                    // first so only one stays held.
                    if (mBluetoothHeadset != null && mBluetoothHeadset != proxy) {
                        adapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
                    }
                    mBluetoothHeadset = (BluetoothHeadset) proxy;
                    // Re-reads the state once the proxy arrives. The status itself comes from the
                    // adapter, not from the proxy.
                    updateHeadsetStatus();
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    mBluetoothHeadset = null;
                }
            }, BluetoothProfile.HEADSET);
        }
        // Runs at once without waiting for the proxy, so the wired flag and any already connected
        // profile are known right away.
        updateHeadsetStatus();
    }

    public BluetoothHeadset getBluetoothHeadset() {
        return mBluetoothHeadset;
    }

    /** Whether a Bluetooth headset is connected. */
    public boolean isBluetoothHeadsetOn() {
        return mBluetoothHeadsetOn;
    }

    /** Whether audio goes over Bluetooth SCO. */
    public boolean isBluetoothScoOn() {
        AudioManager am = getAudioManager();
        // Read live rather than cached, so it reflects SCO changes made outside this class.
        return am != null && am.isBluetoothScoOn();
    }

    /** Whether a wired headset is plugged in. */
    public boolean isWiredHeadsetOn() {
        return mWiredHeadsetOn;
    }

    /** Starts Bluetooth SCO audio. */
    public void startBluetoothSco() {
        AudioManager am = getAudioManager();
        if (am != null) {
            // startBluetoothSco opens the SCO link and setBluetoothScoOn routes audio to it.
            // Stopping reverses the order, clearing the routing before closing the link.
            am.startBluetoothSco();
            am.setBluetoothScoOn(true);
        }
    }

    /** Stops Bluetooth SCO audio. */
    public void stopBluetoothSco() {
        AudioManager am = getAudioManager();
        if (am != null) {
            am.setBluetoothScoOn(false);
            am.stopBluetoothSco();
        }
    }

    /** Takes a new headset state. */
    public void setHeadsetStatus(boolean wiredHeadsetOn, boolean bluetoothHeadsetOn, boolean scoFailed) {
        // scoFailed is only logged and changes no field.
        ZMLog.i(TAG, "headset status: wired=%b, bluetooth=%b, scoFailed=%b", wiredHeadsetOn, bluetoothHeadsetOn, scoFailed);
        mWiredHeadsetOn = wiredHeadsetOn;
        mBluetoothHeadsetOn = bluetoothHeadsetOn;
    }

    /** Name of the connected Bluetooth device. */
    public String getBluetoothDeviceName() {
        if (!ZmStringUtils.isEmptyOrNull(mBluetoothDeviceName)) {
            return mBluetoothDeviceName;
        }
        return HeadsetDeviceUtil.getInstance().getBluetoothDeviceName();
    }

    public void setBluetoothDeviceName(String name) {
        mBluetoothDeviceName = name;
    }

    public void setBluetoothA2dpConnected(boolean connected) {
        // The wired flag is kept as it was. For example, connected false with the HEADSET profile
        // still connected leaves the Bluetooth flag true.
        setHeadsetStatus(mWiredHeadsetOn, connected || isProfileConnected(BluetoothProfile.HEADSET), false);
    }

    public void onHeadsetStateChanged(boolean headsetOn) {
        // headsetOn is only logged; the state is re-read from the system instead.
        ZMLog.i(TAG, "onHeadsetStateChanged, headsetOn=%b", headsetOn);
        updateHeadsetStatus();
    }

    /** Reads the wired headset from AudioManager and the Bluetooth profiles from the adapter. */
    public void updateHeadsetStatus() {
        AudioManager am = getAudioManager();
        // A connected A2DP or HEADSET profile counts as a Bluetooth headset. scoFailed is passed
        // as false.
        setHeadsetStatus(am != null && am.isWiredHeadsetOn(), isProfileConnected(BluetoothProfile.A2DP) || isProfileConnected(BluetoothProfile.HEADSET), false);
    }

    private boolean isProfileConnected(int profile) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false, not an exception, when there is no adapter or no permission, so a device
        // without Bluetooth reads as not connected.
        return adapter != null && hasBluetoothPermission()
                && adapter.getProfileConnectionState(profile) == BluetoothProfile.STATE_CONNECTED;
    }

    private boolean hasBluetoothPermission() {
        // When isAtLeastS is false no permission is checked and the Bluetooth queries go ahead.
        return !ZmOsUtils.isAtLeastS() || PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT);
    }

    private AudioManager getAudioManager() {
        // Fetched from mContext on each call rather than stored.
        return mContext == null ? null : (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }
}
