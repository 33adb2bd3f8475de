/*
 * Defines a screen-capture contract. An implementation is attached to a Context and FrameLayout,
 * set up through CaptureOptions, a DrawCallback and enabled/visible flags, and then asked to
 * capture from a CaptureSource with a ShotType. CaptureOptions is a mutable holder whose setters
 * return the same instance, so several settings can be chained before the object goes to
 * setOptions.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.Window;
import android.widget.FrameLayout;

import us.zoom.libtools.screenshot.ShotType;

public interface ScreenCapturer {
    void attach(Context context, FrameLayout frameLayout);

    void capture(CaptureSource captureSource, ShotType shotType, boolean flag);

    void setDrawCallback(DrawCallback drawCallback);

    void setEnabled(boolean enabled);

    void setOptions(CaptureOptions captureOptions);

    void setOverlay(FrameLayout frameLayout);

    void setVisible(boolean visible);

    public static interface DrawCallback {
        /**
         * Receives a Canvas from the capturer; what is drawn and when is left to the
         * implementation.
         */
        void draw(Canvas canvas);
    }

    /**
     * Nested in an interface, this class is implicitly public and static, so it can be built
     * without a capturer, e.g. new ScreenCapturer.CaptureOptions().setWidth(640).setHeight(360).
     */
    public class CaptureOptions {
        public boolean autoRecycle = false;
        /**
         * Starts at -1, the value of UNSET, so comparing with UNSET tells a size left unset from
         * one given.
         */
        public int height = -1;
        /**
         * Starts equal to defaultSampleGap; the code fixes no unit for it.
         */
        public long sampleGap = 40;
        public Surface surface;
        public Window window;
        public int width = -1;

        public static final int UNSET = -1;
        public static final long defaultSampleGap = 40;

        public long getSampleGap() {
            return sampleGap;
        }

        public CaptureOptions setSampleGap(long sampleGap) {
            this.sampleGap = sampleGap;
            return this;
        }

        public CaptureOptions setSurface(Surface surface) {
            this.surface = surface;
            return this;
        }

        public Surface getSurface() {
            return surface;
        }

        public boolean isAutoRecycle() {
            return autoRecycle;
        }

        public Window getWindow() {
            return window;
        }

        public CaptureOptions setWindow(Window window) {
            this.window = window;
            return this;
        }

        public CaptureOptions setAutoRecycle(boolean autoRecycle) {
            this.autoRecycle = autoRecycle;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public CaptureOptions setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public CaptureOptions setHeight(int height) {
            this.height = height;
            return this;
        }
    }
}
