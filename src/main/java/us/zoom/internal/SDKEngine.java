/*
 * Java entry points to the native engine: public wrappers forward the heartbeat and the NEON check
 * to native methods. The package name goes to native code only when it is non-empty.
 */
package us.zoom.internal;

import android.text.TextUtils;

public class SDKEngine {
 
    public static native void heartBeatImpl();
    
    private static native void initAppPackageNameImpl(String packageName);
    
    public static native boolean isNeonSupportedImpl();
    
    public static void heartBeat() {
        heartBeatImpl();
    }

    public static boolean isNeonSupported() {
        return isNeonSupportedImpl();
    }
    
    public static void initAppPackageName(String packageName) {
    	// A null or empty name returns without calling native code.
    	if(TextUtils.isEmpty(packageName)) return;
    	
    	initAppPackageNameImpl(packageName);
    }
}
