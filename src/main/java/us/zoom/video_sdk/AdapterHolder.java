package us.zoom.video_sdk;

public class AdapterHolder {

    public DeviceInfo3 adapter = null;


    public static AdapterHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final AdapterHolder INSTANCE = new AdapterHolder();
    }

    public DeviceInfo3 getAdapter() {
        if (adapter == null) {
            adapter = new DeviceInfo3.DefaultDeviceInfo();
        }
        return adapter;
    }

    public void setAdapter(DeviceInfo3 adapter) {
        this.adapter = adapter;
    }
}
