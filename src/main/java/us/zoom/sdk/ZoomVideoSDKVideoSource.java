package us.zoom.sdk;

import java.util.List;

/**
 * Implemented by a caller that sends its own video in place of the camera (ZoomVideoSDKSessionContext.externalVideoSource).
 */
public interface ZoomVideoSDKVideoSource {
    void onInitialize(ZoomVideoSDKVideoSender sender, List<ZoomVideoSDKVideoCapability> supportCapabilityList, ZoomVideoSDKVideoCapability suggestCapability);

    void onPropertyChange(List<ZoomVideoSDKVideoCapability> supportCapabilityList, ZoomVideoSDKVideoCapability suggestCapability);

    void onStartSend();

    void onStopSend();

    void onUninitialized();
}
