package us.zoom.video_sdk;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads the header of an IPC message: sender pid and receiver pid, two native-order int32s. */
public class IPCMessageUtils {

    public static Pair<Integer, Integer> getSenderAndReceiverPid(byte[] msg) {
        ByteBuffer header = ByteBuffer.wrap(msg, 0, 8).order(ByteOrder.nativeOrder());
        return new Pair<>(header.getInt(), header.getInt());
    }
}
