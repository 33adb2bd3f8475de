/*
 * Holds one process-wide DeviceAdapter and falls back lazily to DeviceAdapter.DefaultDeviceInfo
 * until setAdapter supplies another. The holder is created on the first getInstance call by the
 * nested class's static initializer.
 */
package us.zoom.video_sdk;

public class AdapterHolder {

    public DeviceAdapter adapter = null;


    public static AdapterHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final AdapterHolder INSTANCE = new AdapterHolder();
    }

    public DeviceAdapter getAdapter() {
        if (adapter == null) {
            adapter = new DeviceAdapter.DefaultDeviceInfo();
        }
        return adapter;
    }

    public void setAdapter(DeviceAdapter adapter) {
        this.adapter = adapter;
    }
}
