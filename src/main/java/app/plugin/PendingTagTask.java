/*
 * Queues a tag operation and starts a tag fetch when it is the only pending one. If JobRunner has
 * no app context, it logs an error and defers itself through InitTask2.
 */
package app.plugin;

public class PendingTagTask implements Runnable {
    final TagOperation operation;
    PendingTagTask(TagOperation operation) {
        this.operation = operation;
    }

    @Override
    public void run() {
        // Only the first queued operation starts a fetch; later ones wait for it.
        synchronized (JobRunner.pendingTagOperations) {
            JobRunner.pendingTagOperations.add(operation);
            // A size above one means an earlier operation already started a fetch, and this one
            // just waits in the shared list for that fetch.
            if (JobRunner.pendingTagOperations.size() > 1) {
                return;
            }
        }
        if (JobRunner.appContext == null) {
            JobRunner.log(JobRunner.LOG_LEVEL.ERROR, "You must initialize OneSignal before getting tags! Moving this tag operation to a pending queue.");
            synchronized (JobRunner.pendingTagOperations) {
                JobRunner.pendingTagOperations.remove(operation);
            }
            JobRunner.pendingTasks.add(new InitTask2(this));
            return;
        }
        // The fetch is started outside the synchronized block, so the lock is held only while the
        // list is updated.
        JobRunner.fetchTags();
    }
}
