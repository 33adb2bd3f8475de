/*
 * Holds a fixed width and height, set once in the constructor and readable both as public final
 * fields and through getters.
 */
package us.zoom.sdk;

/**
 * Video render view size class.
 */
public class ZoomVideoSDKViewSize {
    public final int width;
    public final int height;
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    /**
     * The constructor does no checks, so zero or negative sizes are stored as given.
     */
    public ZoomVideoSDKViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
