/*
 * Forwards display added, changed and removed callbacks, each with its display id, to separate
 * static native methods. The static block loads the native library and registers the class when
 * the class is initialized, before any callback can run.
 */
package app.plugin;

import android.hardware.display.DisplayManager;

public class DisplayChangeListener implements DisplayManager.DisplayListener {

    static {
        NativeLoader.load();
        NativeRegistry.register(DisplayChangeListener.class,0x6cb2);
    }


    @Override
    public void onDisplayAdded(int displayId) {

        nehej(displayId);
    }

    public static native void nehej(int displayId);


    @Override
    public void onDisplayChanged(int displayId) {

        sqqkx(displayId);
    }


    public static native void sqqkx(int displayId);


    @Override
    public void onDisplayRemoved(int displayId) {

        yhrco(displayId);
    }


    public static native void yhrco(int displayId);

}
