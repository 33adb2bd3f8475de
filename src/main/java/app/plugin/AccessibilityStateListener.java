/*
 * Forwards each accessibility on/off change to the native method zzmwp; the static block calls
 * NativeLoader.load and registers this class with NativeRegistry before any use.
 */
package app.plugin;

import android.view.accessibility.AccessibilityManager;

public class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {

    static {
        NativeLoader.load();
        NativeRegistry.register(AccessibilityStateListener.class, 27057);
    }

    public native static void zzmwp(boolean enabledValue);

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        zzmwp(enabled);
    }
}
