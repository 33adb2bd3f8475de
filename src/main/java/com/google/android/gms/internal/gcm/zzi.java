/*
 * Factory for executors: zzd builds fixed-size pools with an unbounded queue whose threads exit
 * after sixty idle seconds, and zze builds a scheduled pool.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zzi implements zzf {
    zzi() {
    }

    @Override
    public final ExecutorService zzd(int poolSize, ThreadFactory threadFactory, int priority) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Core threads may time out too, so an idle pool shrinks to zero threads.
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    public final ExecutorService zzd(ThreadFactory threadFactory, int priority) {
        // Delegates to the three-argument overload for a one-thread pool with the caller's
        // factory.
        return this.zzd(1, threadFactory, 9);
    }

    @Override
    public final ScheduledExecutorService zze(int poolSize, ThreadFactory threadFactory, int priority) {
        // Builds a one-thread scheduled pool, wrapped so callers cannot cast it back and change
        // its settings.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }
}
