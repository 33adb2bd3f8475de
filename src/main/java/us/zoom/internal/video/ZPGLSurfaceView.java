package us.zoom.internal.video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

/**
 * A GLSurfaceView for OpenGL ES 2 with RGB888 colour, alpha and a transparent surface when
 * translucent, and the given depth and stencil sizes.
 */
public class ZPGLSurfaceView extends GLSurfaceView {

    public ZPGLSurfaceView(Context context, boolean translucent, int depth, int stencil) {
        super(context);
        if (translucent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, translucent ? 8 : 0, depth, stencil);
    }
}
