/*
 * Passes a command string, with its channel and receiver handles, to the native core and returns
 * the native code.
 */
package us.zoom.internal;

public class IZoomVideoSDKCmdChannel {
    public static int sendCommand(long channel, long receiver, String command) {
        return sendCommandImpl(channel, receiver, command);
    }

    private static native int sendCommandImpl(long channel, long receiver, String command);
}
