/*
 * Runnable base that calls zza and passes any Exception it throws to the TaskCompletionSource,
 * when one was given.
 */
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zzj implements Runnable {
    private final TaskCompletionSource zza;

    @Override
    public final void run() {
        try {
            this.zza();
        } catch (Exception e) {
            this.zzc(e);
        }

    }

    public abstract void zza();

    public final void zzc(Exception exception) {
        if (this.zza != null) {
            // trySetException has no effect if the task has already completed; with no source, the
            // exception is dropped.
            this.zza.trySetException(exception);
        }

    }

    zzj() {
        this.zza = null;
    }

    public zzj(TaskCompletionSource source) {
        this.zza = source;
    }

    final TaskCompletionSource zzb() {
        return this.zza;
    }
}
