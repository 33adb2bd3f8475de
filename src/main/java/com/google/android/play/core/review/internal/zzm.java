/*
 * Task that registers one more caller on the zzt connection: it stores the pending source, raises
 * the shared use count and hands the onConnected task to zzt.zzp.
 */
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm extends zzj {
    final TaskCompletionSource zza;
    final zzj zzb;
    final zzt zzc;

    zzm(zzt connector, TaskCompletionSource source, TaskCompletionSource pendingSource, zzj onConnected) {
        super(source);
        this.zza = pendingSource;
        this.zzb = onConnected;
        this.zzc = connector;
    }

    @Override
    public final void zza() {
        // Every connection change locks on zzt.zzg(), the same lock the release task zzn uses.
        synchronized(zzt.zzg(this.zzc)) {
            zzt.zzn(this.zzc, this.zza);
            // A count above zero before the increment means another call already holds the
            // connection; the only effect is a log line.
            if (zzt.zzi(this.zzc).getAndIncrement() > 0) {
                zzt.zzf(this.zzc).zzc("Already connected to the service.");
            }

            zzt.zzp(this.zzc, this.zzb);
        }
    }
}
