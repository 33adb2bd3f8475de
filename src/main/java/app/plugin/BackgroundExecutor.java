/*
 * Runs the tasks that PluginCallbackContext hands off, one after another on a background thread.
 */
package app.plugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class BackgroundExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {}

    static void run(Runnable task) {
        executor.execute(task);
    }
}
