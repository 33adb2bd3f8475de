/*
 * Progress figures of one file transfer: percent, rate and completed size.
 */
package us.zoom.sdk;

public class ZoomVideoSDKFileTransferProgress {
    /** Percent done, 0 to 100. */
    public int ratio;
    public long bitPerSecond;
    public long completeSize;
}
