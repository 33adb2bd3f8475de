/*
 * USBMonitor is driven by the broadcasts the system would send. plugIn registers a built UsbDevice
 * with the shadow UsbManager and broadcasts its attachment. answer broadcasts the monitor's own
 * permission action with a grant flag. After every broadcast the main looper is idled, so the
 * monitor's receivers have run before anything is asserted. The listener records each callback as
 * a string holding the controller's unique id, which the tests rebuild as
 * deviceId:vendorId:productId. The monitor is started with the application in setup and destroyed
 * after each test.
 */
package com.belrozo.uvc;

import static org.junit.Assert.assertEquals;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class USBMonitorTest {
    /**
     * Callback names and ids, kept in the order the monitor reported them.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private USBMonitor monitor;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        monitor = new USBMonitor();
        monitor.startMonitoring(app, null);
        monitor.addListener(new USBMonitor.DeviceListener() {
            @Override
            public void onAttach(USBMonitor.UsbDeviceController device) {
                events.add("attach " + device.getInfo().uniqueId);
            }

            @Override
            public void onCancel(USBMonitor.UsbDeviceController device) {
                events.add("cancel " + device.getInfo().uniqueId);
            }

            @Override
            public void onDetach(USBMonitor.UsbDeviceController device) {
                events.add("detach " + device.getInfo().uniqueId);
            }
        });
    }

    @After
    public void stop() {
        monitor.destroy(app);
    }

    private UsbDevice plugIn(int deviceClass, int productId) {
        // Every device has vendor 0x46d, and its product id is the number at the end of its path,
        // so ids differ only by product and device id. The class argument decides whether the
        // monitor treats the device as a camera.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/00" + productId, 0x46d, productId, deviceClass, 2, 1,
                "Maker", "Camera", "1.0", new UsbConfiguration[0], null, false, false, false, false, true)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(device, false);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        // The broadcast only reaches receivers once the main looper runs its queued work.
        shadowOf(app.getMainLooper()).idle();
        return device;
    }

    private void answer(UsbDevice device, boolean granted) {
        // The action string is read from this monitor instance, so the broadcast matches the
        // receiver it registered.
        app.sendBroadcast(new Intent(monitor.USB_PERMISSION).putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void attachedCameraIsReportedOnceAccessIsGranted() {
        UsbDevice camera = plugIn(UsbConstants.USB_CLASS_MISC, 7);
        // Attachment alone registers the device but calls no listener; onAttach waits for the
        // permission answer.
        assertTrue(events.isEmpty());
        // The vendor id is concatenated as a decimal int, so 0x46d appears as 1133.
        String id = camera.getDeviceId() + ":" + 0x46d + ":" + 7;
        assertEquals(id, monitor.getDeviceInfos().get(0).uniqueId);

        answer(camera, true);
        assertEquals(List.of("attach " + id), events);
        assertTrue(monitor.getConnectedDeviceIds().contains(id));
    }

    @Test
    public void refusedAccessCancelsAndOtherDevicesAreIgnored() {
        UsbDevice camera = plugIn(UsbConstants.USB_CLASS_MISC, 7);
        // A mass-storage device is ignored, and the list still holds only the camera.
        plugIn(UsbConstants.USB_CLASS_MASS_STORAGE, 8);
        assertEquals(1, monitor.getDeviceInfos().size());

        // A refusal reports onCancel and adds nothing to the connected ids.
        answer(camera, false);
        String id = camera.getDeviceId() + ":" + 0x46d + ":" + 7;
        assertEquals(List.of("cancel " + id), events);
        assertTrue(monitor.getConnectedDeviceIds().isEmpty());
    }

    @Test
    public void aRepeatedAttachKeepsTheConnectedCamera() {
        UsbDevice camera = plugIn(UsbConstants.USB_CLASS_MISC, 7);
        answer(camera, true);
        // The same camera is announced again after it was granted.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        shadowOf(app.getMainLooper()).idle();

        String id = camera.getDeviceId() + ":" + 0x46d + ":" + 7;
        // The second attach adds no callback and the camera stays connected.
        assertEquals(List.of("attach " + id), events);
        assertTrue(monitor.getConnectedDeviceIds().contains(id));
    }
}
