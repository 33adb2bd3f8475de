/*
 * Runs after onServiceConnected: turns the binder into a service interface through zze.zzb, stores
 * it in zzt, calls zzt.zzq, sets the zzl flag to false and then runs every queued call.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;

import java.util.Iterator;

public final class zzp extends zzj {
    final IBinder zza;
    final zzr zzb;

    zzp(zzr connection, IBinder binder) {
        super();
        this.zza = binder;
        this.zzb = connection;
    }

    @Override
    public final void zza() {
        IInterface service = (IInterface)zze.zzb(this.zza);
        zzt.zzm(this.zzb.zza, service);
        zzt.zzq(this.zzb.zza);
        zzt.zzl(this.zzb.zza, false);
        Iterator iterator = zzt.zzh(this.zzb.zza).iterator();

        // Run the calls that were queued while waiting for the connection.
        while(iterator.hasNext()) {
            Runnable pending = (Runnable)iterator.next();
            pending.run();
        }

        // Cleared only after every queued call has run, so none is lost or run twice.
        zzt.zzh(this.zzb.zza).clear();
    }
}
