/*
 * Reports device facts such as API level, memory sizes, manufacturer, model, OS version, tablet
 * type and feature support. Every method is private and static, so other classes cannot call any
 * of them by name. Each logs that it was called and forwards to ZmDeviceUtils or to the adapter
 * from AdapterHolder's singleton. Virtual-background support is the exception: it is looked up by
 * class name at run time.
 */
package us.zoom.reflection.utils;

import java.lang.reflect.Method;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;
import us.zoom.video_sdk.AdapterHolder;

/**
 *
 * 设备相关的反射
 *
 */
public class DeviceReflection {

    private static final String TAG = "DeviceReflection";

    private static int getApiLevel() {
        ZMLog.i(TAG,"[getApiLevel] is called");
        return ZmDeviceUtils.getApiLevel();
    }

    private static int getAvailableMemorySizeInKB() {
        ZMLog.i(TAG,"[getAvailableMemorySizeInKB] is called");
        return ZmDeviceUtils.getAvailableMemorySizeInKB();
    }

    private static String getDeviceProductionName() {
        ZMLog.i(TAG,"[getDeviceProductionName] is called");
        return ZmDeviceUtils.getProductDeviceName();
    }

    private static int getFreeMemorySizeInKB() {
        ZMLog.i(TAG,"[getFreeMemorySizeInKB] is called");
        return ZmDeviceUtils.getFreeMemorySizeInKB();
    }

    private static String getManufacturer() {
        ZMLog.i(TAG,"[getManufacturer] is called");
        return ZmDeviceUtils.getManufacturer();
    }

    private static String getModel() {
        ZMLog.i(TAG,"[getModel] is called");
        return AdapterHolder.InstanceHolder.INSTANCE.getAdapter().getModel();
    }

    private static String getOSVersion() {
        ZMLog.i(TAG,"[getOSVersion] is called");
        return ZmDeviceUtils.getOSVersion();
    }

    private static int getTotalMemorySizeInKB() {
        ZMLog.i(TAG,"[getTotalMemorySizeInKB] is called");
        return ZmDeviceUtils.getTotalMemorySizeInKB();
    }

    /**
     * Integer division by 1024*1024 turns KB into whole GB and truncates, so 3,900,000 KB gives 3.
     */
    private static int getTotalRAMGB() {
        ZMLog.i(TAG,"[getTotalRAMGB] is called");
        return ZmDeviceUtils.getTotalMemorySizeInKB() / (1024 * 1024);
    }

    /**
     * 通过反射CustomReflection获取
     * @return
     */
    private static boolean isDeviceSupportVB() {
        ZMLog.i(TAG,"[isDeviceSupportVB] is called");
        boolean ret = false;
        try {
            // Resolves CustomReflection by name and invokes its no-argument isDeviceSupportVB with
            // a null receiver, which fits only a static method; the Object result is unboxed to
            // boolean.
            Class<?> classResource = Class.forName("us.zoom.reflection.utils.CustomReflection");
            Method method = classResource.getDeclaredMethod("isDeviceSupportVB");
            ret = (boolean) method.invoke(null);
        } catch (Exception e) {
            // Any failure is logged and dumped, and the method reports false: class or method
            // absent, a non-static target, an invocation error, or a null result failing to unbox.
            ZMLog.e(TAG, e,null);
            ZmExceptionDumpUtils.dump(TAG, "isDeviceSupportVB invoke fail");
        }
        return ret;
    }

    private static boolean isDeviceSupportWebWB() {
        ZMLog.i(TAG,"[isDeviceSupportWebWB] is called");
        return ZmDeviceUtils.isDeviceSupportWebWB();
    }

    private static boolean isTabletNew() {
        ZMLog.i(TAG,"[isTabletNew] is called");
        return AdapterHolder.InstanceHolder.INSTANCE.getAdapter().isTabletNew();
    }

    private static boolean isTabletOrTV() {
        ZMLog.i(TAG,"[isTabletOrTV] is called");
        return AdapterHolder.InstanceHolder.INSTANCE.getAdapter().isTabletOrTV();
    }
}
