/*
 * Wraps one native share-action handle and answers queries about that share source by passing the
 * handle to IZoomVideoSDKShareAction. Every getter that calls native code checks for a zero handle
 * first and returns an empty default instead: null, a 0x0 size, a None status or type, or false.
 * setNativeHandle lets the owner swap in a new handle and user for the same object; it refreshes
 * the cached source id and rebinds an existing canvas to the new handle. onDestroy zeroes the
 * handle and detaches the canvas, so later getters return defaults, while getShareSourceId still
 * returns the last id read.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKShareType;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKViewSize;

public class ZoomVideoSDKShareActionImpl implements ZoomVideoSDKShareAction {
    private static final String TAG = "ZoomVideoSDKShareAction";
    /**
     * Zero means no native object. The constructor and setNativeHandle set it, and onDestroy sets
     * it back to zero.
     */
    private long nativeHandle;
    /**
     * Read from native code on each setNativeHandle call with a nonzero handle and kept after
     * onDestroy, so a zero handle leaves the previous id in place.
     */
    private int sourceId;
    /**
     * Created lazily by getShareCanvas and reused, so callers keep the same canvas object when the
     * handle changes.
     */
    private VideoCanvasProxy shareCanvas;
    /**
     * Null until setSubscribeFailReason is called; nothing else in this class writes it.
     */
    private ZoomVideoSDKVideoSubscribeFailReason subscribeFailReason;
    private ZoomVideoSDKUser user;

    public ZoomVideoSDKShareActionImpl(long nativeHandle, ZoomVideoSDKUser zoomVideoSDKUser) {
        setNativeHandle(nativeHandle, zoomVideoSDKUser);
    }

    public ZoomVideoSDKVideoCanvas getShareCanvas() {
        if (this.nativeHandle == 0) {
            return null;
        }
        // The canvas is built only once; later calls just rebind it to the current handle, so
        // every call returns the same instance.
        if (this.shareCanvas == null) {
            this.shareCanvas = new VideoCanvasProxy(true, 0, 0, this.nativeHandle);
        } else {
            this.shareCanvas.setNativeShareAction(this.nativeHandle);
        }
        return this.shareCanvas;
    }

    public ZoomVideoSDKRawDataPipe getSharePipe() {
        if (this.nativeHandle == 0) {
            return null;
        }
        // A new pipe proxy is built on every call rather than cached, and the stored user must be
        // a ZoomVideoSDKUserImpl for the cast to succeed.
        return new ZoomVideoSDKSharePipeProxy((ZoomVideoSDKUserImpl) this.user, 0, this.nativeHandle);
    }

    public ZoomVideoSDKViewSize getShareSourceContentSize() {
        if (this.nativeHandle == 0) {
            return new ZoomVideoSDKViewSize(0, 0);
        }
        // The native call writes the content width and height into the JNIOutPut fields, which are
        // then copied into the returned size.
        JNIOutPut output = new JNIOutPut();
        IZoomVideoSDKShareAction.getShareSourceContentSize(this.nativeHandle, output);
        return new ZoomVideoSDKViewSize(output.width, output.height);
    }

    public int getShareSourceId() {
        return this.sourceId;
    }

    public ZoomVideoSDKShareStatus getShareStatus() {
        if (this.nativeHandle == 0) {
            return ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_None;
        }
        return JNIMappingHelper.mappingShareStatus(IZoomVideoSDKShareAction.getShareStatus(this.nativeHandle));
    }

    public ZoomVideoSDKShareType getShareType() {
        if (this.nativeHandle == 0) {
            return ZoomVideoSDKShareType.ZoomVideoSDKShareType_None;
        }
        // The native integer code is matched against four internal constants: None, Normal,
        // PureAudio and Camera. Any other code falls back to the public None value.
        int shareType = IZoomVideoSDKShareAction.getShareType(this.nativeHandle);
        if (shareType == us.zoom.internal.enums.ZoomVideoSDKShareType.ZoomVideoSDKShareType_None) {
            return ZoomVideoSDKShareType.ZoomVideoSDKShareType_None;
        }
        if (shareType == us.zoom.internal.enums.ZoomVideoSDKShareType.ZoomVideoSDKShareType_Normal) {
            return ZoomVideoSDKShareType.ZoomVideoSDKShareType_Normal;
        }
        if (shareType != us.zoom.internal.enums.ZoomVideoSDKShareType.ZoomVideoSDKShareType_PureAudio) {
            return shareType != us.zoom.internal.enums.ZoomVideoSDKShareType.ZoomVideoSDKShareType_Camera ? ZoomVideoSDKShareType.ZoomVideoSDKShareType_None : ZoomVideoSDKShareType.ZoomVideoSDKShareType_Camera;
        }
        return ZoomVideoSDKShareType.ZoomVideoSDKShareType_PureAudio;
    }

    public ZoomVideoSDKVideoSubscribeFailReason getSubscribeFailReason() {
        return this.subscribeFailReason;
    }

    public boolean isAnnotationPrivilegeEnabled() {
        if (this.nativeHandle == 0) {
            return false;
        }
        return IZoomVideoSDKShareAction.isAnnotationPrivilegeEnabled(this.nativeHandle);
    }

    public void onDestroy() {
        // The pipe is removed using the handle before it is zeroed; reversing these two lines
        // would pass zero to removeRawDataPipe.
        JNIMappingHelper.removeRawDataPipe(this.nativeHandle);
        this.nativeHandle = 0;
        if (this.shareCanvas != null) {
            this.shareCanvas.onRemovePipe();
        }
    }

    public void setNativeHandle(long nativeHandle, ZoomVideoSDKUser zoomVideoSDKUser) {
        this.nativeHandle = nativeHandle;
        this.user = zoomVideoSDKUser;
        // A zero handle skips the native lookup, so sourceId keeps its earlier value.
        if (nativeHandle != 0) {
            this.sourceId = IZoomVideoSDKShareAction.getShareSourceId(nativeHandle);
        }
        // Keeps an already created canvas pointing at the new handle, including zero.
        if (this.shareCanvas != null) {
            this.shareCanvas.setNativeShareAction(this.nativeHandle);
        }
    }

    public void setSubscribeFailReason(ZoomVideoSDKVideoSubscribeFailReason zoomVideoSDKVideoSubscribeFailReason) {
        this.subscribeFailReason = zoomVideoSDKVideoSubscribeFailReason;
    }
}
