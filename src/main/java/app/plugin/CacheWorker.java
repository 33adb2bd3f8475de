/*
 * Work that a CacheWorkerRunnable runs.
 */
package app.plugin;

public interface CacheWorker {
    void doWork();
}
