package app.plugin;

/**
 * Runs the work of a {@link CacheWorker}.
 */
public class CacheWorkerRunnable implements Runnable {

        final CacheWorker worker;
        CacheWorkerRunnable(final CacheWorker worker) {
            this.worker = worker;
        }
    
        @Override
        public void run() {
            this.worker.doWork();
        }

}
