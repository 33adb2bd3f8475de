/*
 * Callback for login outcomes: cancellation, or failure with an error message.
 */
package app.plugin;

public interface LoginCallback {
    void onCancelled();

    void onFailure(String errorMessage);
}
