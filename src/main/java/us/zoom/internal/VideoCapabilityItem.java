package us.zoom.internal;

/**
 * A video format that the native core offers an external video source.
 */
public class VideoCapabilityItem {
    public int width;
    public int height;
    public int frame;
}
