/*
 * Builds executors on a ThreadPoolExecutor with a fixed thread count and an unbounded queue. Both
 * shorter overloads go through zac: one gives a one-thread pool with the caller's factory, the
 * other a four-thread pool with the default factory.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zas implements zaq {
    private zas() {
    }

    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int priority) {
        return this.zac(1, threadFactory, 1);
    }

    @Override
    public final ExecutorService zab(int poolSize, int priority) {
        return this.zac(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public final ExecutorService zac(int poolSize, ThreadFactory threadFactory, int priority) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Core threads may also time out after sixty idle seconds, so an idle pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and change its
        // settings.
        return Executors.unconfigurableExecutorService(executor);
    }

    zas(zar tag) {
    }
}
