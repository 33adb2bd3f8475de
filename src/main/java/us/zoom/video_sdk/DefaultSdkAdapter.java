package us.zoom.video_sdk;

public class DefaultSdkAdapter extends DeviceInfo3.DefaultDeviceInfo {

    @Override
    public String getBrand() {
        return SdkBrandProvider.getBrand();
    }
}
