/*
 * Keeps the default device information except the brand, which comes from SdkBrandProvider.
 */
package us.zoom.video_sdk;

public class DefaultSdkAdapter extends DeviceAdapter.DefaultDeviceInfo {

    @Override
    public String getBrand() {
        return SdkBrandProvider.getBrand();
    }
}
