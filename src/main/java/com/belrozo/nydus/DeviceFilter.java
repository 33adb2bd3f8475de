/*
 * Checks one UsbDevice against a fixed set of wanted values. The public matches folds every field
 * check and the class check into a single described flag, and the private overloads give the rule
 * for each kind of field. A filter holds no mutable state, so one filter can be checked against
 * many devices.
 */
package com.belrozo.nydus;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.text.TextUtils;

/**
 * Describes USB devices by vendor, product, class, subclass, protocol and names; -1 and null stand
 * for any value. The class triple matches the device's own or one of its interfaces'. An exclude
 * filter matches the devices it does not describe.
 */
public class DeviceFilter {
    public final int vendorId;
    public final int productId;
    public final int deviceClass;
    public final int deviceSubclass;
    public final int deviceProtocol;
    public final String manufacturerName;
    public final String productName;
    public final String serialNumber;
    public final boolean isExclude;

    public DeviceFilter(int vendorId, int productId, int deviceClass, int deviceSubclass, int deviceProtocol,
                        String manufacturerName, String productName, String serialNumber, boolean isExclude) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.deviceClass = deviceClass;
        this.deviceSubclass = deviceSubclass;
        this.deviceProtocol = deviceProtocol;
        this.manufacturerName = manufacturerName;
        this.productName = productName;
        this.serialNumber = serialNumber;
        this.isExclude = isExclude;
    }

    public boolean matches(UsbDevice device) {
        // A null device short-circuits to false before any getter runs. The serial uses plain
        // equals, not TextUtils, so a wanted serial never matches a device whose serial reads as
        // null.
        boolean described = device != null
                && matches(vendorId, device.getVendorId()) && matches(productId, device.getProductId())
                && matches(manufacturerName, device.getManufacturerName()) && matches(productName, device.getProductName())
                && (serialNumber == null || serialNumber.equals(device.getSerialNumber())) && matchesClass(device);
        // The result is XORed with isExclude. For example, an exclude filter with vendorId 100
        // returns false for a vendor-100 device and true for any other device, including a null
        // one.
        return described != isExclude;
    }

    private boolean matchesClass(UsbDevice device) {
        // A device whose own triple does not fit still matches if any single interface fits all
        // three wanted values.
        if (matches(device.getDeviceClass(), device.getDeviceSubclass(), device.getDeviceProtocol())) {
            return true;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            // All three values must fit the same interface. A class from one interface and a
            // protocol from another do not combine.
            if (matches(intf.getInterfaceClass(), intf.getInterfaceSubclass(), intf.getInterfaceProtocol())) {
                return true;
            }
        }
        return false;
    }

    private boolean matches(int clazz, int subclass, int protocol) {
        return matches(deviceClass, clazz) && matches(deviceSubclass, subclass) && matches(deviceProtocol, protocol);
    }

    private static boolean matches(int wanted, int value) {
        // -1 is the wildcard, so a filter cannot ask for a value of -1 itself.
        return wanted == -1 || wanted == value;
    }

    private static boolean matches(String wanted, String value) {
        // wanted is non-null here, so a device whose name is null fails any filter that names it.
        return wanted == null || TextUtils.equals(wanted, value);
    }
}
