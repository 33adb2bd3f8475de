/*
 * Implements RemoteService around an IBinder. asBinder returns the binder passed in, while the
 * other four interface methods are native. The static block loads and registers the native code
 * when the class is initialized.
 */
package app.plugin;

import android.os.IBinder;

public class RemoteServiceProxy implements RemoteService {
    private IBinder binder;

    static {
        NativeLoader.load();
        NativeRegistry.register(RemoteServiceProxy.class, 26108);
    }

    RemoteServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public native int fkbpv();

    @Override
    public native int ibslj();

    @Override
    public native boolean jhfip();

    @Override
    public native int vixji();
}
