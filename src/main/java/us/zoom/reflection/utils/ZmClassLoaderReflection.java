/*
 * Exposes the class loader that loaded this class, and attachClassLoader forwards its two long
 * values to the native onClassLoaderAttach method.
 */
package us.zoom.reflection.utils;

public class ZmClassLoaderReflection {

    public static ClassLoader getClassLoader() {
        return ZmClassLoaderReflection.class.getClassLoader();
    }
    public void attachClassLoader(long function, long param) {
        onClassLoaderAttach(function, param);
    }
    public native void onClassLoaderAttach(long handle, long refInfo);
}
