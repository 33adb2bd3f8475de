package com.belrozo.nydus;

/**
 * Width and height of a video or share source, in pixels.
 */
public class VideoSize {
    public int width;
    public int height;

    public VideoSize() {
    }

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
