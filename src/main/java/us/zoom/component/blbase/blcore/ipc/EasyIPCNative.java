/*
 * Gives Java callers static entry points that pass socket connect, disconnect and message events,
 * together with socket IDs, process IDs and the address, unchanged to native code.
 */
package us.zoom.component.blbase.blcore.ipc;

public class EasyIPCNative {

    /**
     * Returns whatever socket ID the native side assigns to the address; Java does no check or
     * conversion.
     */
    public static long getSocketIDOnConnect(String address) {
        return getSocketIDOnConnectImpl(address);
    }

    public static void onDisconnected(
            long selfSocketID, long selfPID,
            long peerSocketID, long peerPID, String address) {
        onDisconnectedImpl(selfSocketID, selfPID, peerSocketID, peerPID, address);
    }

    public static void onConnected(
            long selfSocketID, long selfPID,
            long peerSocketID, long peerPID, String address) {
        onConnectedImpl(selfSocketID, selfPID, peerSocketID, peerPID, address);
    }

    public static void onMessageReceived(long socketID, byte[] msg) {
        onMessageReceivedImpl(socketID, msg);
    }

    private static native void onDisconnectedImpl(long selfSocketID, long selfPID, long peerSocketID,
                                                  long peerPID, String address);

    private static native long getSocketIDOnConnectImpl(String address);

    private static native void onMessageReceivedImpl(long socketID, byte[] msg);

    private static native void onConnectedImpl(long selfSocketID, long selfPID, long peerSocketID,
                                               long peerPID, String address);
}
