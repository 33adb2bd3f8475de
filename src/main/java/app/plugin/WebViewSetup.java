/*
 * Configures the app's web view once it exists.
 */
package app.plugin;

public interface WebViewSetup {
    void configureWebView();
}
