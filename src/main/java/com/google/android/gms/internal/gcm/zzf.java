/*
 * Executor factory that zzi implements: fixed-size pools, a one-thread pool, and scheduled pools.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

interface zzf {
    ExecutorService zzd(int poolSize, ThreadFactory threadFactory, int priority);

    ExecutorService zzd(ThreadFactory threadFactory, int priority);

    ScheduledExecutorService zze(int poolSize, ThreadFactory threadFactory, int priority);
}
