/*
 * A Runnable that, when run, hands its stored store and key to LoginHelper.process.
 */
package app.plugin;

public class CacheTask implements Runnable {

    final CacheStore store;
    final String key;

    CacheTask(CacheStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public void run() {
        LoginHelper.process(store, key);
    }
}
