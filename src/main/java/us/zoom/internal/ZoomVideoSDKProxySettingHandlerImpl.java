/*
 * Holds proxy details for display, plus two answers sent to the native handle: credentials or
 * cancel.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKProxySettingHandler;

public class ZoomVideoSDKProxySettingHandlerImpl implements ZoomVideoSDKProxySettingHandler {
    private final String proxyHost;
    private final int proxyPort;
    private final String proxyDescription;
    /**
     * Final, and passed to the native side by both answers with no zero check here.
     */
    private final long nativeHandle;

    public ZoomVideoSDKProxySettingHandlerImpl(String proxyHost, int proxyPort, String proxyDescription, long handle) {
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyDescription = proxyDescription;
        this.nativeHandle = handle;
    }

    @Override
    public String getProxyHost() {
        return proxyHost;
    }

    @Override
    public int getProxyPort() {
        return proxyPort;
    }

    @Override
    public String getProxyDescription() {
        return proxyDescription;
    }

    @Override
    public void inputUsernamePassword(String userName, String password) {
        // Returns nothing, so whether the credentials were accepted is not seen here.
        IZoomVideoSDKProxySettingHandler.inputUsernamePassword(nativeHandle, userName, password);
    }

    @Override
    public void cancel() {
        IZoomVideoSDKProxySettingHandler.cancel(nativeHandle);
    }
}
