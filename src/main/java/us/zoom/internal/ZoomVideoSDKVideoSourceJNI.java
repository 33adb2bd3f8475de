/*
 * Bridges a ZoomVideoSDKVideoSource to native code. The constructor creates a native peer through
 * createVideoSourceImpl and keeps its handle. The on* callbacks convert native capability items
 * into ZoomVideoSDKVideoCapabilityImpl objects before forwarding them to the source. A null source
 * makes every callback a no-op.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKVideoCapability;
import us.zoom.sdk.ZoomVideoSDKVideoSource;

public class ZoomVideoSDKVideoSourceJNI {

    private ZoomVideoSDKVideoSource videoSource;
    private long nativeHandle = 0;

    public ZoomVideoSDKVideoSourceJNI(ZoomVideoSDKVideoSource videoSource) {
        this.videoSource = videoSource;
        // createVideoSourceImpl is an instance native method, so native code receives this object
        // with the call. Its result is the handle that getNativeHandle returns.
        nativeHandle = createVideoSourceImpl();
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * A null capability list becomes an empty list, and a null suggestion stays null. The native
     * sender handle is wrapped in a new ZoomVideoSDKVideoSenderImpl on each call.
     */
    public void onInitialize(long sender, List<VideoCapabilityItem> support_cap_list, VideoCapabilityItem suggest_cap) {
        if (videoSource != null) {
            List<ZoomVideoSDKVideoCapability> support_cap_list_list = new ArrayList<>();
            if (support_cap_list != null) {
                for (VideoCapabilityItem capabilityItem : support_cap_list) {
                    support_cap_list_list.add(new ZoomVideoSDKVideoCapabilityImpl(capabilityItem));
                }
            }
            ZoomVideoSDKVideoCapability capability = null;
            if (suggest_cap != null) {
                capability = new ZoomVideoSDKVideoCapabilityImpl(suggest_cap);
            }
            videoSource.onInitialize(new ZoomVideoSDKVideoSenderImpl(sender), support_cap_list_list, capability);
        }
    }

    /**
     * Uses the same conversion as onInitialize, without a sender.
     */
    public void onPropertyChange(List<VideoCapabilityItem> support_cap_list, VideoCapabilityItem suggest_cap) {
        if (videoSource != null) {
            List<ZoomVideoSDKVideoCapability> support_cap_list_list = new ArrayList<>();
            if (support_cap_list != null) {
                for (VideoCapabilityItem capabilityItem : support_cap_list) {
                    support_cap_list_list.add(new ZoomVideoSDKVideoCapabilityImpl(capabilityItem));
                }
            }
            ZoomVideoSDKVideoCapability capability = null;
            if (suggest_cap != null) {
                capability = new ZoomVideoSDKVideoCapabilityImpl(suggest_cap);
            }
            videoSource.onPropertyChange(support_cap_list_list, capability);
        }

    }

    public void onStartSend() {
        if (videoSource != null) {
            videoSource.onStartSend();
        }
    }

    public void onStopSend() {
        if (videoSource != null) {
            videoSource.onStopSend();
        }
    }

    public void onUninitialized() {
        if (videoSource != null) {
            videoSource.onUninitialized();
        }
    }

    public static native void release(long sourceHandle);
    private native long createVideoSourceImpl();

}
