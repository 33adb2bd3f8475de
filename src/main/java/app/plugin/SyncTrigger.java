/*
 * Permission callback of type SYNC_SERVICE that puts each location it is given into a queue shared
 * with its creator, so another thread holding the same queue can take it.
 */
package app.plugin;

import java.util.concurrent.BlockingQueue;

public class SyncTrigger implements PermissionCallback {
    final SyncTask owner;
    final BlockingQueue queue;

    SyncTrigger(SyncTask task, BlockingQueue queue) {
        this.owner = task;
        this.queue = queue;
    }


    @Override
    public LocationController.PermissionType getPermissionType() {
        return LocationController.PermissionType.SYNC_SERVICE;
    }


    @Override
    public void requestPermission(LocationPoint loc) {
        // A blocking queue does not accept null, so a plain object stands in for a missing location.
        Object token = loc != null ? loc : new Object();
        // offer does not block, and the boolean it returns is ignored.
        this.queue.offer(token);
    }
}
