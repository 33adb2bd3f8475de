/*
 * Executor factory that zas implements: a one-thread pool with the caller's factory, a pool with
 * the default factory, and a fixed-size pool with the caller's factory.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

interface zaq {
    ExecutorService zaa(ThreadFactory threadFactory, int priority);

    ExecutorService zab(int poolSize, int priority);

    ExecutorService zac(int poolSize, ThreadFactory threadFactory, int priority);
}
