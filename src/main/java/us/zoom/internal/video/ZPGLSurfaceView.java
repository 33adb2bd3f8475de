package us.zoom.internal.video;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The SurfaceView kind of GL view of the SDK.
 */
public class ZPGLSurfaceView extends GLSurfaceView {
    public ZPGLSurfaceView(Context context) {
        super(context);
    }
}
