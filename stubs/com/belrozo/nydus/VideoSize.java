/*
 * Stand-in for the video SDK's closed camera module (com.belrozo.nydus), which no registry
 * serves: the size type that the SDK's share code reads.
 */
package com.belrozo.nydus;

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
