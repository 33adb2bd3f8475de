/*
 * Binder base for RemoteService whose transaction handling is native. The static block loads the
 * native library and registers the class before DESCRIPTOR is set, and the constructor attaches
 * this object under that descriptor.
 */
package app.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements RemoteService {
    private static final String DESCRIPTOR;
    static {
        NativeLoader.load();
        NativeRegistry.register(ServiceStub.class, 0x628b);
        DESCRIPTOR = RemoteService.class.getName();
    }

    public ServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static native RemoteService lybih(IBinder binder);

    @Override
    public native boolean onTransact(int code, Parcel data, Parcel reply, int flags);

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Exposes Binder's default onTransact, which the native override otherwise replaces.
     */
    public boolean onTransactSuper(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return super.onTransact(code, data, reply, flags);
    }
}
