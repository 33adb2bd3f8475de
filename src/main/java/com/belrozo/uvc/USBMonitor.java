/*
 * Tracks USB devices of one class, asks the user for access to each one, and tells registered
 * listeners when a device becomes usable, is refused or goes away. Two sources feed the same
 * handlers: a broadcast receiver for system attach, detach and permission-result intents, and a
 * runnable that compares the system device list with the map of known controllers on its own
 * handler thread. Every handler checks the started flag and then stores or looks up a
 * UsbDeviceController keyed by UsbDevice, whose status moves between ATTACHED, CONNECTED, CANCELED
 * and DETACHED. startMonitoring must run before anything does work, and destroy undoes it.
 */
package com.belrozo.uvc;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.belrozo.nydus.DeviceFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.video_sdk.ReceiverRegistrar;

/**
 * 功能：1.监听USB设备的接拔事件,可从onDetach回调的UsbDeviceController对象获取UsbDevice对象
 * 2. 通过USBMonitor对象持有的UsbDeviceController获取设备信息，打开设备，关闭设备 <br/>
 */
public final class USBMonitor {

    public final static String TAG = "USBMonitor";
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built object.
     */
    public static volatile USBMonitor instance;

    public final static String USB_PERMISSION_PREFIX = "us.zoom.sdk.USB_PERMISSION.";
    /**
     * Appending this object's hash code gives each monitor its own permission action, so the
     * receiver matches only results of its own requests.
     */
    public final String USB_PERMISSION = USB_PERMISSION_PREFIX + this.hashCode();
    public UsbManager usbManager;
    /**
     * Also serves as the registration marker: register returns early while it is set, unregister
     * clears it, and requestPermission treats null as not registered.
     */
    public PendingIntent permissionIntent;

    public enum UsbDeviceStatus {
        ATTACHED(0),
        CONNECTED(1),
        DETACHED(2),
        CANCELED(3);

        /**
         * Numeric code from 0 to 3 in declaration order, exposed through getStatus.
         */
        private final int val;

        private UsbDeviceStatus(int value) {
            val = value;
        }

        /**
         * Builds a new array on each call, in the same order as the codes.
         */
        public static UsbDeviceStatus[] all() {
            return new UsbDeviceStatus[]{ATTACHED, CONNECTED, DETACHED, CANCELED};
        }

        public int getStatus(){
            return val;
        }
    }

    /**
     * USB设备信息
     */

    public static class DeviceInfo {

        public int deviceId;
        public int vendorId;
        public int productId;
        public String productName;
        public int fileDescriptor;
        public String deviceName;
        public String uniqueId;


        /**
         * Clears the numeric ids and the two names; uniqueId and fileDescriptor are not touched
         * here.
         */
        public final void reset() {
            productId = vendorId = deviceId = 0;
            deviceName = productName = null;
        }

        @Override
        public String toString() {
            // A null productName prints as empty text, for example
            // "UsbDevice:deviceId=1002,vendorId=1133,productId=2085,productName=".
            return String.format("UsbDevice:deviceId=%d,vendorId=%d,productId=%d,productName=%s",
                    deviceId, vendorId, productId, productName != null ? productName : "");
        }
    }


    /**
     * 单个USB设备的状态、设备信息和连接
     */
    public static final class UsbDeviceController implements Cloneable {

        /**
         * Weak references mean a controller held by a listener keeps neither the monitor nor the
         * device alive; the getters return null once they are collected.
         */
        public final WeakReference<USBMonitor> monitorRef;
        public final WeakReference<UsbDevice> deviceRef;
        /**
         * Set by open and cleared by close; the status field is kept separately and does not
         * follow it.
         */
        public UsbDeviceConnection connection;
        public UsbDeviceStatus status;
        /**
         * Filled in the constructor without a connection, so fileDescriptor stays 0 until open
         * replaces the object.
         */
        public DeviceInfo info;

        public UsbDeviceController(USBMonitor monitor, UsbDevice device) {
            ZMLog.i(TAG, "UsbDeviceController: constructor");
            monitorRef = new WeakReference<>(monitor);
            deviceRef = new WeakReference<>(device);
            status = UsbDeviceStatus.ATTACHED;//设备插入默认进入已经插入
            info = updateDeviceInfo(device, null, null);
        }

        public DeviceInfo getInfo() {
            return info;
        }

        /**
         * 每次访问都返回最新状态值
         */
        public UsbDeviceStatus getStatus() {
            return status;
        }

        /**
         * 标记为已取消
         */
        public void cancel() {
            // Only changes status; no listener is told, and any open connection stays open.
            status = UsbDeviceStatus.CANCELED;
        }

        /**
         * 标记为已拔出
         */
        public void detach() {
            status = UsbDeviceStatus.DETACHED;
        }

        /**
         * 调用者主动调用
         */
        public synchronized void close() {
            // Closing twice does nothing the second time, because the field is set to null after
            // the first close.
            ZMLog.i(TAG, "UsbDeviceController: close device");
            if (connection != null) {
                connection.close();
                connection = null;
            }
        }

        public synchronized UsbDeviceConnection getConnection() {
            return connection;
        }

        public UsbDevice getDevice() {
            return deviceRef.get();
        }

        @Override
        public boolean equals(Object o) {
            // Two controllers are equal when they wrap the same UsbDevice or when both device
            // references are cleared; a controller also equals the UsbDevice it wraps, so it can
            // be matched against device objects directly.
            if (o == null) {
                return false;
            }

            if (o instanceof UsbDeviceController) {
                UsbDevice device = ((UsbDeviceController) o).deviceRef.get();
                if (device == null) {
                    return deviceRef.get() == null;
                } else {
                    return device.equals(deviceRef.get());
                }
            } else if (o instanceof UsbDevice) {
                return o.equals(deviceRef.get());
            }
            return super.equals(o);
        }

        public USBMonitor getMonitor() {
            return monitorRef.get();
        }

        /**
         * 打开设备，失败时重试一次
         *
         * @return 文件描述符，无法打开时为-1
         */
        public int open() {
            // Returns -1 when the monitor or the device has been collected or no connection could
            // be opened; otherwise the result is the fileDescriptor held by the freshly built
            // info, taken from the connection.
            int desc = -1;
            final USBMonitor monitor = monitorRef.get();
            final UsbDevice device = deviceRef.get();
            if (monitor != null && device != null) {
                // If the first openDevice returns null, a second call is made at once.
                connection = monitor.usbManager.openDevice(device);
                if (connection == null) {
                    ZMLog.e(TAG, "UsbDeviceController: openDevice failed, wait and try again");
                    connection = monitor.usbManager.openDevice(device);
                }
                // Builds a new DeviceInfo rather than updating the old one, so callers still
                // holding the earlier object keep its old values.
                this.info = updateDeviceInfo(device, connection, null);
                if (connection == null) {
                    ZMLog.e(TAG, "UsbDeviceController: could not connect to device: " + info.productId);
                    desc = -1;
                } else {
                    desc = info.fileDescriptor;
                }
            }
            return desc;
        }
    }

    /**
     * Lets the caller veto USB handling: when canRecognize returns true, processAttach ignores the
     * device entirely.
     */
    public interface DeviceHandler{
        public boolean canRecognize();
    }
    // 设备过滤器
    public DeviceFilter deviceFilter;

    public DeviceHandler deviceHandler;

    /**
     * Double-checked locking: the class lock is taken only while the instance is still null.
     */
    public static USBMonitor getInstance() {
        if (instance == null) {
            synchronized (USBMonitor.class) {
                if (instance == null) {
                    instance = new USBMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * One controller per device; filled by processAttach, emptied by processDetach and destroy,
     * and read from the poll thread and the public getters, hence the concurrent map.
     */
    public final ConcurrentHashMap<UsbDevice, UsbDeviceController> deviceControllers = new ConcurrentHashMap<>();

    /**
     * Gate for every handler and getter; set last in startMonitoring and cleared last in destroy.
     */
    public volatile boolean started = false;


    public interface DeviceListener {

        //设备已连接（已获得权限）
        void onAttach(UsbDeviceController device);

        //权限申请被拒绝或失败
        void onCancel(UsbDeviceController device);

        //设备拔出
        void onDetach(UsbDeviceController device);

    }

    /**
     * Each listener is added once; onAttach and onCancel run later on the main thread, while
     * onDetach runs on whatever thread called processDetach.
     */
    public List<DeviceListener> listeners = new ArrayList<>();

    /**
     * Delivers attach and cancel callbacks, and carries poll results from the poll thread onto the
     * main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void initialize(Context context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // The filter passes only devices matching these arguments, including the USB_CLASS_MISC
        // class; processAttach drops every other device.
        deviceFilter = new DeviceFilter(-1,
                -1,
                UsbConstants.USB_CLASS_MISC,
                2,
                -1,
                null,
                null,
                null,
                false
        );
    }

    public UsbManager getUsbManager() {
        return usbManager;
    }

    public void start(Context context) {
        // Starts without a DeviceHandler, so no device is vetoed by one.
        startMonitoring(context, null);
    }

    /**
     * Runs pollRunnable on its own background thread; created in startMonitoring, and its looper
     * is quit in destroy.
     */
    public Handler pollHandler;// 轮询检查的handler

    public static Handler createHandler(String name) {
        // Each call starts a new thread that lives until its looper is quit.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }

    /**
     * 引入时机
     * polling || RecieverBroadcast
     */
    public final void processAttach(final UsbDevice device) {
        // A device is accepted only if monitoring is on, the device is non-null, no DeviceHandler
        // claims it and the filter matches.
        if (!started) return;
        ZMLog.i(TAG, "processAttach device=" +
                ((null == device) ? "null" : device.getProductId()));

        if(null == device){
            return;
        }
        //路由守卫
        if(deviceHandler != null && deviceHandler.canRecognize()){
            ZMLog.i(TAG, "processAttach canRecognizeUSBCameraByCameraAPI");
            return;
        }

        if(!deviceFilter.matches(device)){
            return;
        }
        // 设备控制器操作
        UsbDeviceController deviceCtrler = new UsbDeviceController(this, device);
        // putIfAbsent keeps any earlier controller for the same device, so a repeated attach
        // changes nothing; otherwise the permission request that follows may call
        // processConnect at once if access already exists.
        if (deviceControllers.putIfAbsent(device, deviceCtrler) != null) {
            return;
        }

        // 权限操作 （发起）
        requestPermission(device);
    }

    public final void processConnect(final UsbDevice device) {
        if (!started) return;
        ZMLog.i(TAG, "processConnect device=" + device.getProductId());

        final UsbDeviceController deviceCtrler = deviceControllers.get(device);
        if (deviceCtrler == null) return;

        // Grants arrive both from the receiver and from polling; this check keeps it to one
        // onAttach while the controller stays CONNECTED.
        if (deviceCtrler.status == UsbDeviceStatus.CONNECTED) {
            return;
        }
        deviceCtrler.status = UsbDeviceStatus.CONNECTED;

        // Each listener gets its own post to the main thread, so the calling thread does not wait
        // for them.
        for (final DeviceListener listener : listeners) {
            mainHandler.post(() -> listener.onAttach(deviceCtrler));
        }
    }

    public final void processCancel(final UsbDevice device) {
        if (!started) return;
        if (device == null) return;
        ZMLog.i(TAG, "processCancel device=" + device.getProductId());

        // Devices never accepted by processAttach have no controller and are ignored here.
        final UsbDeviceController deviceCtrler = deviceControllers.get(device);
        if (deviceCtrler == null) {
            return;
        }
        // After this the poll no longer promotes the device, because it only calls processConnect
        // for controllers still in ATTACHED.
        deviceCtrler.cancel();

        for (final DeviceListener listener : listeners) {
            mainHandler.post(() -> listener.onCancel(deviceCtrler));
        }
    }

    public final void processDetach(final UsbDevice usbDevice) {
        if (!started) return;
        ZMLog.i(TAG, "processDetach device=" + usbDevice.getProductId());

        // Removing before notifying means a second detach for the same device finds no controller
        // and returns, so onDetach fires once.
        UsbDeviceController deviceCtrler = deviceControllers.remove(usbDevice);
        if (deviceCtrler == null) return;
        if (deviceCtrler.status == UsbDeviceStatus.DETACHED) {
            return;
        }
        deviceCtrler.status = UsbDeviceStatus.DETACHED;

        for (final DeviceListener listener : listeners) {
            // Called directly, not posted, so onDetach runs on the caller's thread; for removals
            // found by polling that is the main thread.
            listener.onDetach(deviceCtrler);
        }
    }

    /**
     * 惰性初始化
     */
    public void startMonitoring(Context context, DeviceHandler handler) {
        ZMLog.i(TAG, "start isStarted: " + started);
        // A second call while running does nothing, so a handler passed then is ignored.
        if (started) {
            return;
        }
        if(null == context){
            ZMLog.i(TAG, "start, context is null");
            return;
        }
        // On television devices monitoring never starts, so every handler and getter stays inert.
        boolean isTVDevice = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION);
        if (isTVDevice){
            return;
        }
        initialize(context);
        if(usbManager == null){
            return;
        }
        // Registration happens before started is set, and onReceive checks started, so broadcasts
        // arriving in between are dropped; the first poll, one second later, picks up devices that
        // are already present.
        register(context);
        deviceHandler = handler;
        pollHandler = createHandler("USBMonitor");
        // First poll after 1000 ms, later ones every POLL_INTERVAL_MS.
        pollHandler.postDelayed(pollRunnable, 1000L);
        started = true;
    }


    public synchronized boolean isStarted() {
        return started;
    }

    public boolean hasDevicePermission(final UsbDevice device) {
        if (!started) return false;
        // Returns false while stopped, even if the system would grant access.
        return device != null && usbManager.hasPermission(device);
    }
    public List<DeviceInfo> getDeviceInfos() {
        List<DeviceInfo> infos = new ArrayList<>();
        if (!started) {
            return infos;
        }
        // Copies the values first so the loop works on a snapshot while other threads change the
        // map; controllers of every status are reported.
        Set<UsbDeviceController> sets = new HashSet<>(deviceControllers.values());
        for (UsbDeviceController controller : sets) {
            if (null != controller) {
                infos.add(controller.info);
            }
        }
        return infos;
    }

    public HashSet<String> getConnectedDeviceIds() {
        HashSet<String> uniqueIds = new HashSet<>();
        if (!started) {
            return uniqueIds;
        }
        Set<UsbDeviceController> sets = new HashSet<>(deviceControllers.values());
        for (UsbDeviceController controller : sets) {
            if (null == controller || null == controller.info) {
                continue;
            }
            // Only controllers whose permission was granted count; ATTACHED and CANCELED ones are
            // left out.
            if (UsbDeviceStatus.CONNECTED == controller.status) {
                uniqueIds.add(String.valueOf(controller.info.uniqueId));
            }
        }
        return uniqueIds;
    }

    /**
     * uniqueId has the form deviceId:vendorId:productId built by updateDeviceInfo; the first
     * matching controller is opened, and -1 comes back for an empty id or no match.
     */
    public int openDevice(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) {
            return -1;
        }
        for (UsbDeviceController controller: deviceControllers.values()) {
            if(null == controller){
                continue;
            }
            if (null != controller.info && uniqueId.equals(controller.info.uniqueId)) {
                return controller.open();
            }
        }
        ZMLog.i(TAG, "openDevice not found. uniqueId: " + uniqueId);
        return -1;
    }

    /**
     * Returns true as soon as a matching controller is found, whether or not it had a connection
     * open.
     */
    public boolean closeDevice(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) {
            return false;
        }
        for (UsbDeviceController controller: deviceControllers.values()) {
            if(null == controller){
                continue;
            }
            if (null != controller.info && uniqueId.equals(controller.info.uniqueId)) {
                controller.close();
                return true;
            }
        }
        return false;
    }

    public void destroy(Context context) {
        ZMLog.i(TAG, "destroy isStarted: " + started);
        if(null == context){
            return;
        }
        if (!started) {
            return;
        }
        // Polling and broadcasts stop first so nothing re-adds devices, then each known device
        // goes through processDetach while started is still true, since processDetach does nothing
        // once it is false.
        pollHandler.removeCallbacks(pollRunnable);
        unregister(context);
        // A snapshot, because processDetach removes entries while the loop runs.
        Set<UsbDevice> usbDevices = new HashSet<>(deviceControllers.keySet());
        try {
            for (UsbDevice device : usbDevices) {
                UsbDeviceController deviceController = deviceControllers.get(device);
                if(deviceController != null){
                    processDetach(device);
                }
            }
        } catch (final Exception e) {
            ZMLog.e(TAG, e, "close error");
        }
        deviceControllers.clear();
        // A later start therefore begins with no listeners.
        listeners.clear();
        try {
            // Quitting the looper ends the poll thread; a later startMonitoring creates a new one.
            pollHandler.getLooper().quit();
        } catch (final Exception e) {
            ZMLog.e(TAG, e, "quit error");
        }
        started = false;
    }

    /*有关usb有关的注册*/
    public final synchronized void register(Context context) throws IllegalStateException {
        // The intent is made once and kept until unregister clears it.
        if (permissionIntent != null) return;
        ZMLog.i(TAG, "register");
        try{
            // When isAtLeastU is true FLAG_IMMUTABLE is used, otherwise when isAtLeastS
            // FLAG_MUTABLE, otherwise no flags.
            if(ZmOsUtils.isAtLeastU()){
                permissionIntent = PendingIntent.getBroadcast(context, 0,
                        new Intent(USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
            }else if (ZmOsUtils.isAtLeastS()) {
                //Android 12系统的PendingIntent必须指定PendingIntent.FLAG_MUTABLE或
                // PendingIntent.FLAG_IMMUTABLE中的一个，否则会报java.lang.IllegalArgumentException错误。
                // 如果要使用Intent跳转，且跳转后不需要改变PendingIntent的信息，建议使用PendingIntent.FLAG_IMMUTABLE
                permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(USB_PERMISSION),
                        PendingIntent.FLAG_MUTABLE);
            } else {
                permissionIntent = PendingIntent.getBroadcast(context, 0,
                        new Intent(USB_PERMISSION), 0);
            }

            // One receiver handles the per-instance permission action as well as the system attach
            // and detach broadcasts.
            final IntentFilter filterPermission = new IntentFilter(USB_PERMISSION);
            filterPermission.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filterPermission.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            ReceiverRegistrar.registerReceiverExported(context, usbReceiver, filterPermission, false);
        }catch (Exception ex){
            // Any exception is logged and swallowed; startMonitoring still goes on to start
            // polling.
            ZMLog.i(TAG, "register fail: mPermissionIntent: " + (permissionIntent == null) + ex);
        }
    }

    /**
     * 广播接收处理 permssionIntent和usbIntent
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (!started) return;
            final String action = intent.getAction();
            ZMLog.i(TAG, "onReceive action: " + action + "");
            if (USB_PERMISSION.equals(action)) {
                // Takes the monitor lock, the same one requestPermission and register hold, so a
                // result is not handled while a request is in progress.
                synchronized (USBMonitor.this) {
                    final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing granted extra counts as a denial; a denial without a device
                    // reaches processCancel, which ignores null.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            ZMLog.i(TAG, "request permission result: granted");
                            processConnect(device);
                        }
                    } else {
                        ZMLog.i(TAG, "request permission result: denied");
                        processCancel(device);
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                processAttach(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device != null) {
                    // Devices with no controller are skipped here before processDetach is called.
                    UsbDeviceController deviceCtrler = deviceControllers.get(device);
                    if (deviceCtrler == null) return;
                    processDetach(device);
                }
            }
        }
    };

    private final static long POLL_INTERVAL_MS = 2000L;

    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without rescheduling ends the polling loop once monitoring stops.
            if (!started){
                return;
            }

            // Both sets are snapshots, so the comparison works on one fixed view even while the
            // map changes on the main thread.
            Set<UsbDevice> currentDevices = new HashSet<>(deviceControllers.keySet());
            Set<UsbDevice> systemDevices = new HashSet<>(usbManager.getDeviceList().values());

            // ✅ 检查已断开的设备
            for (final UsbDevice usbDevice : currentDevices) {
                final UsbDeviceController deviceCtrler = deviceControllers.get(usbDevice);
                if(null == deviceCtrler){
                    continue;
                }
                if (!systemDevices.contains(usbDevice)) {
                    // Changes found here are posted to the main thread instead of being handled on
                    // the poll thread.
                    mainHandler.post(() -> processDetach(usbDevice));
                } else {
                    // Catches access granted without a permission broadcast: an ATTACHED
                    // controller whose device now has permission is promoted, while a CANCELED one
                    // is not.
                    if (usbManager.hasPermission(usbDevice)) {
                        if (deviceCtrler.status == UsbDeviceStatus.ATTACHED) {
                            mainHandler.post(() -> processConnect(usbDevice));
                        }
                    }
                }
            }

            // ✅ 检查新接入的设备
            for (final UsbDevice usbDevice : systemDevices) {
                // Devices rejected by the filter never enter the map, so they reach this branch on
                // every poll and processAttach rejects them again.
                if (!currentDevices.contains(usbDevice)) {
                    mainHandler.post(() -> processAttach(usbDevice));
                }
            }
            pollHandler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    public final synchronized void unregister(Context context) throws IllegalStateException {
        // Does nothing unless register ran; clearing permissionIntent lets register run again
        // after a restart.
        if (permissionIntent == null) return;
        try {
            context.unregisterReceiver(usbReceiver);
        } catch(Exception e) {
            ZMLog.i(TAG, e, "unregisterReceiver error");
        }
        permissionIntent = null;
    }

    /**
     * Returns true when permission already exists (processConnect runs at once) or the request was
     * sent; returns false, after processCancel, when the request throws or nothing is registered.
     */
    public synchronized boolean requestPermission(final UsbDevice device) {
        ZMLog.i(TAG, "request permission device=" + device.getProductId());
        if (!started) {
            return false;
        }
        boolean result = false;
        if (permissionIntent != null) {
            // Devices that already have permission skip the system dialog.
            final boolean hasPermission = usbManager.hasPermission(device);
            ZMLog.i(TAG, "request permission, has permission: " + hasPermission);
            if (hasPermission) {
                processConnect(device);
            } else {
                try {
                    ZMLog.i(TAG, "start request permission...");
                    usbManager.requestPermission(device, permissionIntent);
                } catch (Exception e) {
                    ZMLog.e(TAG, e, "request permission failed");
                    processCancel(device);
                    return result;
                }
            }
            result = true;
        } else {
            ZMLog.i(TAG, "request permission failed, not registered?");
            processCancel(device);
        }
        return result;
    }

    public void addListener(final DeviceListener listener) {
        // contains uses equals, so the same listener is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(final DeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * 根据设备和连接填充设备信息
     */
    public static DeviceInfo updateDeviceInfo(final UsbDevice device, UsbDeviceConnection connection, final DeviceInfo dest) {
        // Reuses dest when given, otherwise a new object; either way it is reset first.
        final DeviceInfo info = dest != null ? dest : new DeviceInfo();
        info.reset();
        if (null == device) {
            return info;
        }
        info.deviceId = device.getDeviceId();
        info.vendorId = device.getVendorId();
        info.productId = device.getProductId();

        // For example deviceId 1002, vendorId 1133 and productId 2085 give "1002:1133:2085";
        // openDevice and closeDevice look devices up by this string.
        info.uniqueId = info.deviceId + ":" + info.vendorId + ":" + info.productId;

        info.productName = device.getProductName();
        if (TextUtils.isEmpty(info.productName)) {
            info.productName = "USB Camera";
        }
        // For example "/dev/bus/usb/001/002" with an empty product name ends as
        // "/dev/bus/usb/001/002,USB Camera", while a name without that path becomes
        // "/dev/bus/usb,USB Camera".
        info.deviceName = device.getDeviceName();
        // 设备名称不是/dev/bus/usb下的路径时，统一使用/dev/bus/usb
        if (TextUtils.isEmpty(info.deviceName) || !info.deviceName.contains("/dev/bus/usb")) {
            info.deviceName = "/dev/bus/usb";
        }
        // 设备名称后拼接productName
        info.deviceName += ("," + info.productName);
        // Without a connection fileDescriptor keeps its previous value, which is 0 for a new
        // object.
        if (connection != null) {
            info.fileDescriptor = connection.getFileDescriptor();
        }
        return info;
    }

}
