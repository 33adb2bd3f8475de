/*
 * Binder stub that registers itself under a fixed interface descriptor and passes incoming
 * transactions to zza, which subclasses override to handle each call code.
 */
package com.google.android.play.core.review.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    protected zzb(String descriptor) {
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (0xFFFFFF) are system transactions; Binder handles
        // them first, and only those it does not handle reach zza.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User calls must carry this interface's token, or enforceInterface throws
            // SecurityException before zza runs.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.zza(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
