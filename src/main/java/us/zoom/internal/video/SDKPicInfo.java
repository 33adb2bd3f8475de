package us.zoom.internal.video;

/**
 * A picture handed to the native renderer: its native handle and the bitmap's size.
 */
public class SDKPicInfo {
    public long dataHandle;
    public int bmpWidth;
    public int bmpHeight;

    public SDKPicInfo(long dataHandle, int bmpWidth, int bmpHeight) {
        this.dataHandle = dataHandle;
        this.bmpWidth = bmpWidth;
        this.bmpHeight = bmpHeight;
    }
}
