/*
 * Runnable that initializes OutcomeSync with the context it was built with.
 */
package app.plugin;

import android.content.Context;

/**
 * Runs initialization at maximum thread priority.
 */
public class BackgroundInitTask implements Runnable {

    // Dependencies
    final Context ctx;

    BackgroundInitTask(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void run() {
        // The priority stays on the running thread after run returns, so a pooled thread keeps it
        // for later tasks.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        OutcomeSync.initialize(ctx);
    }
}
