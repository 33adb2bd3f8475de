package us.zoom.internal.video;

/**
 * A picture added to a renderer (VideoSessionMgr.addPic): the native data handle and the size of
 * the bitmap it was made from.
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
