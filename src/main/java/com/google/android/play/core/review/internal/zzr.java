/*
 * ServiceConnection for zzt that logs each connect and disconnect callback and posts a zzp or zzq
 * task through zzt.zzc(), so state changes run there and not inside the binding callback.
 */
package com.google.android.play.core.review.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class zzr implements ServiceConnection {
    final zzt zza;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        zzt.zzf(this.zza).zzc("ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
        zzp connectedTask = new zzp(this, binder);
        // Only the raw binder is passed on; zzp turns it into an interface when it runs.
        this.zza.zzc().post(connectedTask);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        zzt.zzf(this.zza).zzc("ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{name});
        zzq disconnectedTask = new zzq(this);
        this.zza.zzc().post(disconnectedTask);
    }

    zzr(zzt connector, zzs tag) {
        this.zza = connector;
    }
}
