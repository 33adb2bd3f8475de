/*
 * Tracks headset connections for audio routing. One receiver listens for wired-plug broadcasts and
 * for either Bluetooth headset-profile or A2DP connection broadcasts, keeps the last Bluetooth
 * device seen in mBluetoothDevice, and reports each change to HeadsetUtil. register must run
 * first, because it stores the Context that later BLUETOOTH_CONNECT checks use. The getters read
 * the cached device or HeadsetUtil's headset proxy. They return null or an empty string when
 * nothing is known, or when ZmOsUtils.isAtLeastS() holds and the permission is missing.
 */
package us.zoom.androidlib.util;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.video_sdk.PermissionUtils;

public class HeadsetDeviceUtil extends BroadcastReceiver {
    public static final String TAG = "HeadsetDeviceUtil";

    /**
     * These are compared with the connection-state extras of the broadcasts and equal Android's
     * BluetoothProfile state values; the connecting state (1) has no case below.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED    = 2;
    public static final int STATE_DISCONNECTING = 3;

    /**
     * Looked up by reflection when the class loads; each is null if the class or field can't be
     * read, and every use below checks for null first.
     */
    public static final String A2DP_ACTION_CONNECTION_STATE_CHANGED = getStaticStringField("android.bluetooth.BluetoothA2dp", "ACTION_CONNECTION_STATE_CHANGED");
    public static final String A2DP_EXTRA_STATE = getStaticStringField("android.bluetooth.BluetoothA2dp", "EXTRA_STATE");

    public static final String BLUETOOTH_ACTION_CONNECTION_STATE_CHANGED = getStaticStringField("android.bluetooth.BluetoothHeadset", "ACTION_CONNECTION_STATE_CHANGED");
    public static final String PROFILE_EXTRA_STATE = getStaticStringField("android.bluetooth.BluetoothProfile", "EXTRA_STATE");
    public Context mContext;
    /**
     * Bound to the main looper, so the delayed status refresh in onReceive runs on the main
     * thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Lazily created singleton; getInstance is synchronized, so concurrent first calls build only
     * one object.
     */
    public static HeadsetDeviceUtil instance = null;
    /**
     * Last Bluetooth device taken from a broadcast and shared by the receiver and the getters; it
     * is null until one arrives or after the disconnect path clears it.
     */
    public BluetoothDevice mBluetoothDevice;

    private HeadsetDeviceUtil() {

    }

    public synchronized static HeadsetDeviceUtil getInstance() {
        if (instance == null) {
            instance = new HeadsetDeviceUtil();
        }
        return instance;
    }

    /**
     * Wired-plug events are always subscribed. isOnlySco picks the headset-profile action over
     * A2DP, and if that action is unavailable A2DP is used instead. A failed registration is only
     * logged, so no broadcasts arrive and the cached device stays null.
     */
    public void register(Context context, boolean isOnlySco) {
        mContext = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        if (BLUETOOTH_ACTION_CONNECTION_STATE_CHANGED != null && isOnlySco) {
            intentFilter.addAction(BLUETOOTH_ACTION_CONNECTION_STATE_CHANGED);
        } else if (A2DP_ACTION_CONNECTION_STATE_CHANGED != null) {
            intentFilter.addAction(A2DP_ACTION_CONNECTION_STATE_CHANGED);
        }
        try {
            context.registerReceiver(this, intentFilter);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "initialize HeadsetUtil failure");
        }
    }

    public String getBluetoothDeviceName() {
        if (mBluetoothDevice == null) {
            return null;
        }
        if (ZmOsUtils.isAtLeastS() && !PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
            return null;
        }
        return mBluetoothDevice.getName();
    }

    /**
     * Returns an empty string, not null, when the permission is missing, there is no headset
     * proxy, or the device list is null. With exactly one connected device, that device's name
     * wins; otherwise the first device with an active audio link, then the cached device. For
     * example, two connected devices with no audio link fall back to mBluetoothDevice.
     */
    public  String getScoConnectedDeviceName() {
        if (ZmOsUtils.isAtLeastS() && !PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
            ZMLog.e(TAG, "getScoConnectedDeviceName, bluetooth connect permission not granted");
            return "";
        }
        BluetoothHeadset headSet = HeadsetUtil.getInstance().getBluetoothHeadset();
        String name = "";
        if (headSet == null) {
            return name;
        }
        List<BluetoothDevice> deviceList = headSet.getConnectedDevices();
        if (deviceList == null) {
            ZMLog.e(TAG, "getScoConnectedDeviceName, connected devices is null");
            return name;
        }
        if (deviceList.size() == 1) {
            return deviceList.get(0).getName();
        }
        for (BluetoothDevice device : deviceList) {
            if (headSet.isAudioConnected(device)) {
                return device.getName();
            }
        }
        if (mBluetoothDevice != null) {
            return mBluetoothDevice.getName();
        }


        return name;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        ZMLog.i(TAG, "onReceive, action=%s", intent.getAction());
        // Connected (2) and disconnecting (3) both cache the intent's device, if any, and mark
        // A2DP connected. State 0 asks HeadsetUtil to recompute, and any other value, including -1
        // for a missing extra, is ignored.
        if (A2DP_ACTION_CONNECTION_STATE_CHANGED != null && A2DP_ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(A2DP_EXTRA_STATE, -1);
            ZMLog.i(TAG, "A2DP_ACTION_CONNECTION_STATE_CHANGED onReceive, state=%s", state);
            switch (state) {
                case STATE_CONNECTED:
                case STATE_DISCONNECTING:
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (btDevice != null) {
                        mBluetoothDevice = btDevice;
                    }
                    String name = "";
                    // The name stays empty unless the permission check passes, so the log never
                    // calls getName without it.
                    if (mBluetoothDevice != null && (!ZmOsUtils.isAtLeastS() || PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT))) {
                        name = mBluetoothDevice.getName();
                    }
                    ZMLog.i(TAG, "mBluetoothDevice = " + (mBluetoothDevice != null ? "  " + mBluetoothDevice.getAddress() + ", " + name : "null"));
                    HeadsetUtil.getInstance().setBluetoothA2dpConnected(true);
                    break;
                case STATE_DISCONNECTED:
                    HeadsetUtil.getInstance().updateHeadsetStatus();
                    break;
            }
        } else if (BLUETOOTH_ACTION_CONNECTION_STATE_CHANGED != null && BLUETOOTH_ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(PROFILE_EXTRA_STATE, -1);
            ZMLog.i(TAG, "BLUETOOTH_ACTION_CONNECTION_STATE_CHANGED onReceive, state=%s", state);
            switch (state) {
                case STATE_CONNECTED:
                case STATE_DISCONNECTING:
                    // HeadsetUtil is told the headset changed even when the intent carries no
                    // device, but a name is only pushed when one is present.
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (btDevice != null) {
                        mBluetoothDevice = btDevice;
                        String name = "";
                        if (!ZmOsUtils.isAtLeastS() || PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                            name = mBluetoothDevice.getName();
                        }
                        ZMLog.i(TAG, "mBluetoothDevice = " + (mBluetoothDevice != null ? "  " + mBluetoothDevice.getAddress() + ", " + name : "null"));
                        HeadsetUtil.getInstance().setBluetoothDeviceName(name);
                    }
                    HeadsetUtil.getInstance().onHeadsetStateChanged(true);
                    break;
                case STATE_DISCONNECTED:
                    // Without the permission the device list isn't queried, so only the status is
                    // refreshed and the delayed refresh below is skipped.
                    if (ZmOsUtils.isAtLeastS() && !PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                        ZMLog.e(TAG, "onReceive, bluetooth connect permission not granted");
                        HeadsetUtil.getInstance().updateHeadsetStatus();
                        return;
                    }

                    BluetoothHeadset btHeadset = HeadsetUtil.getInstance().getBluetoothHeadset();
                    String name = "";
                     if (btHeadset != null) {
                        List<BluetoothDevice> deviceList = btHeadset.getConnectedDevices();
                         if (mBluetoothDevice != null && deviceList != null) {
                             // An empty list clears the cache, and the loop then does nothing.
                             // Otherwise the first connected device whose address differs from the
                             // cached one replaces it, and if all addresses match the cached
                             // device is kept. Example: with A cached and [A, B] connected, B is
                             // chosen.
                             if (deviceList.isEmpty()) {
                                 mBluetoothDevice = null;
                             }
                             for (BluetoothDevice device : deviceList) {
                                 if (device != null && !device.getAddress().equals(mBluetoothDevice.getAddress())) {
                                     mBluetoothDevice = device;
                                     break;
                                 }
                             }
                             if (mBluetoothDevice != null && (!ZmOsUtils.isAtLeastS() || PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT))) {
                                 name = mBluetoothDevice.getName();
                             }
                             ZMLog.i(TAG, "mBluetoothDevice = " + (mBluetoothDevice != null ? "  " + mBluetoothDevice.getAddress() + ", " + name : "null"));
                             HeadsetUtil.getInstance().setBluetoothDeviceName(name);
                         }
                    }

                    // Status is recomputed now and again 3000 ms later on the main thread through
                    // mHandler.
                    HeadsetUtil.getInstance().updateHeadsetStatus();

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HeadsetUtil.getInstance().updateHeadsetStatus();
                        }
                    }, 3000);
                    break;
            }
        } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // A missing extra reads as -1 and counts as unplugged; only 1 means a wired headset is
            // in.
            int state = intent.getIntExtra("state", -1);
            boolean mWiredHeadsetOn = state == 1;
            ZMLog.i(TAG, "onReceive, mWiredHeadsetOn=%b", mWiredHeadsetOn);
            HeadsetUtil.getInstance().onHeadsetStateChanged(mWiredHeadsetOn);
        }
    }

    public String getBluetoothAddress() {
        if (mBluetoothDevice == null) {
            return null;
        }
        if (ZmOsUtils.isAtLeastS() && !PermissionUtils.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
            return null;
        }
        return mBluetoothDevice.getAddress();
    }

    /**
     * Reads a public static String field; a missing class, a missing field or any other failure
     * yields null instead of an exception. The argument to get is ignored for a static field.
     */
    public static String getStaticStringField(String className, String fieldName) {
        Class<?> clz = null;
        try {
            clz = Class.forName(className);
            return (String) clz.getField(fieldName).get(clz);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

}
