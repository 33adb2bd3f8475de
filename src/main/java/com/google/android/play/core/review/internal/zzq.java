/*
 * Runs after onServiceDisconnected: calls zzt.zzr, then drops the stored service reference and
 * sets the zzl flag to false.
 */
package com.google.android.play.core.review.internal;

public final class zzq extends zzj {
    final zzr zza;

    zzq(zzr connection) {
        super();
        this.zza = connection;
    }

    @Override
    public final void zza() {
        zzt.zzr(this.zza.zza);
        zzt.zzm(this.zza.zza, null);
        zzt.zzl(this.zza.zza, false);
    }
}
