/*
 * The bridge to the web app that a SystemWebViewSetup hands to its NavigationWebViewClient.
 */
package app.plugin;

public interface WebBridge {
}
