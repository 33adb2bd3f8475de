/*
 * Callback that receives one string result together with a boolean flag.
 */
package app.plugin;

public interface ResultListener {
    void onResult(String value, boolean flag);
}
