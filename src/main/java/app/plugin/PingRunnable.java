/*
 * Runnable that calls sendPing on the LogUploader it was given.
 */
package app.plugin;

public class PingRunnable implements Runnable {
    final LogUploader target;

    PingRunnable(LogUploader target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.sendPing();
    }
}
