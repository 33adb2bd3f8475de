package us.zoom.video_sdk;

import android.view.Surface;

/** Told when a renderer's surface is ready, with its size. */
public interface SurfaceCallback {
    void onSurfaceReady(Surface surface, int width, int height);
}
