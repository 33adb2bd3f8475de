/*
 * Releases one use of the zzt connection and unbinds the service only when the last user leaves,
 * all under the shared zzt.zzg() lock.
 */
package com.google.android.play.core.review.internal;

public final class zzn extends zzj {
    final zzt zza;

    zzn(zzt connector) {
        super();
        this.zza = connector;
    }

    @Override
    public final void zza() {
        synchronized(zzt.zzg(this.zza)) {
            // A count of 2 drops to 1 and the connection stays open; a count of 1 drops to 0 and
            // unbinding goes ahead; at 0 nothing is decremented, so the count never goes negative.
            if (zzt.zzi(this.zza).get() > 0 && zzt.zzi(this.zza).decrementAndGet() > 0) {
                zzt.zzf(this.zza).zzc("Leaving the connection open for other ongoing calls.");
                return;
            }

            if (zzt.zzd(this.zza) != null) {
                zzt.zzf(this.zza).zzc("Unbind from service.");
                // After unbinding, the zzl flag and both stored references are reset before
                // zzt.zzo runs.
                zzt.zza(this.zza).unbindService(zzt.zzb(this.zza));
                zzt.zzl(this.zza, false);
                zzt.zzm(this.zza, null);
                zzt.zzk(this.zza, null);
            }

            zzt.zzo(this.zza);
        }
    }
}
