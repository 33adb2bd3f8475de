/*
 * Abstract message port between a peer process and native code. It holds two FIFO buffers:
 * outgoing messages that trySendToPeer couldn't deliver, and incoming ones that native code
 * couldn't take yet. Subclasses supply the transport, the peer's process ID and the log tag.
 * initialize registers the port natively, setNativePortReady(true) releases queued incoming
 * messages, and each new send or receive retries its backlog first, so older messages are
 * attempted before newer ones.
 */
package us.zoom.component.blbase.blcore.ipc;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.video_sdk.IPCMessageUtils;

abstract public class IPCPort {
    /**
     * Guarded by this object's monitor; entries keep arrival order and leave only when delivered
     * or cleared.
     */
    public List<byte[]> sendingMessages = new ArrayList<>();
    public List<byte[]> receivingMessages = new ArrayList<>();

    public int portType;
    /**
     * While false, every incoming message is cached instead of delivered.
     */
    public boolean nativePortReady = false;

    public int businessPid = 0;
    public String extra = null;

    public IPCPort(int type) {
        portType = type;

    }

    public void initialize(int business) {
        initialize(business, null);
    }

    public void uninitialize(int business) {
        uninitialize(business, null);
    }

    public synchronized void setNativePortReady(boolean ready) {
        ZMLog.d(getLogTag(), "_setNativePortReady called, ready=" + ready);
        nativePortReady = ready;
        if (nativePortReady) {
            flushBufferedReceivingMessages();
        }
    }

    public void flushAllBufferedMessages() {
        flushBufferedReceivingMessages();
        flushBufferedSendingMessages();
    }

    public final synchronized void cacheReceivingMessage(byte[] msg) {
        receivingMessages.add(msg);
        ZMLog.d(getLogTag(), "cacheRecevingMessage called, new cache size is:" + receivingMessages.size());
    }

    /**
     * Delivers cached messages in order, removing each accepted one and keeping the rest; an
     * exception stops the pass and leaves the remaining messages cached.
     */
    public synchronized void flushBufferedReceivingMessages() {
        if (receivingMessages.isEmpty()) return;
        ZMLog.i(getLogTag(), "flushBufferedReceivingMessage, size=%d", receivingMessages.size());
        try {
            Iterator<byte[]> iter = receivingMessages.iterator();
            while (iter.hasNext()) {
                byte[] msg = iter.next();
                if (onMessageReceivedInternal(msg)) {
                    iter.remove();
                }
            }
        } catch (Exception e) {
            ZMLog.e(getLogTag(), e, "flushBufferedReceivingMessage, exception");
        }
        ZMLog.i(getLogTag(), "flushBufferedReceivingMessage, end");
    }

    public synchronized void flushBufferedSendingMessages() {
        if (sendingMessages.isEmpty()) return;
        ZMLog.i(getLogTag(), "flushBufferedSendingMessage, size=%d", sendingMessages.size());
        try {
            Iterator<byte[]> iter = sendingMessages.iterator();
            while (iter.hasNext()) {
                byte[] msg = iter.next();
                if (trySendToPeer(msg)) {
                    iter.remove();
                }
            }
        } catch (Exception e) {
            ZMLog.e(getLogTag(), e, "flushBufferedSendingMessage, exception");
        }

        ZMLog.i(getLogTag(), "flushBufferedSendingMessage, end");
    }

    /**
     * Messages of 8 bytes or fewer are dropped, as are those addressed to another process. The
     * backlog is flushed first, so an older cached message is attempted before this one.
     */
    public synchronized void onMessageReceived(byte[] msg) {
        if (msg == null || msg.length <= 8) {
            return;
        }
        Pair<Integer, Integer> res = IPCMessageUtils.getSenderAndReceiverPid(msg);
        int senderPid = res.first;
        int targetPid = res.second;
        int myPid = android.os.Process.myPid();
        ZMLog.i(getLogTag(), "onMessageReceived, message.length=%d, senderPid=%d, " +
                        "receiverPid=%d, myPid=%d", msg.length, senderPid,
                targetPid, myPid);

        if (targetPid != myPid) {
            ZMLog.e(getLogTag(), "onMessageReceived return, I'm not the receiver");
            return;
        }

        flushBufferedReceivingMessages();
        if (!onMessageReceivedInternal(msg)) {
            cacheReceivingMessage(msg);
        }
    }

    public abstract boolean trySendToPeer(byte[] msg);

    /**
     * Returns false, and the caller caches the message, when native isn't ready, the peer pid
     * isn't positive, or parsing throws. A message from a process other than the peer returns
     * true, so it is discarded instead of retried. Delivered bytes start at offset 8.
     */
    public final boolean onMessageReceivedInternal(byte[] msg) {
        if (!nativePortReady) {
            ZMLog.e(getLogTag(), "onMessageReceivedInternal return false, !mNativePortReady");
            return false;
        }

        int peerPid = getPeerPid();
        if (peerPid <= 0) {
            ZMLog.e(getLogTag(), "onMessageReceivedInternal return false, peer isn't ready");
            return false;
        }

        try {
            Pair<Integer, Integer> res = IPCMessageUtils.getSenderAndReceiverPid(msg);
            int senderPid = res.first;
            if (senderPid != peerPid) {
                ZMLog.i(getLogTag(), "onMessageReceivedInternal ignored, invalid peerPid, senderPid=" + senderPid + ", peerPid=" + peerPid);
            } else {
                onMessageReceivedImpl(portType, businessPid, extra, msg, 8);
                ZMLog.i(getLogTag(), "onMessageReceivedInternal end");
            }
            return true;
        } catch (Exception e) {
            ZMLog.e(getLogTag(), e, "onMessageReceivedInternal, exception");
        }

        return false;
    }

    public final synchronized void cacheSendingMessage(byte[] msg) {
        sendingMessages.add(msg);
        ZMLog.d(getLogTag(), "cacheSendingMessage called, new cache size is:" + sendingMessages.size());
    }

    public abstract int getPeerPid();

    public abstract String getLogTag();

    /**
     * Returns whether this message went out now; on false it is queued and sent by a later flush.
     * A null message is rejected without caching.
     */
    public boolean sendMessage(byte[] msg) {
        if (msg == null) return false;
        ZMLog.d(getLogTag(), "_sendMessage, message.length=" + msg.length);
        flushBufferedSendingMessages();
        boolean result = trySendToPeer(msg);
        if (!result) {
            cacheSendingMessage(msg);
        }

        return result;
    }

    public synchronized void clearCachedMessages() {
        ZMLog.d(getLogTag(), "clearAllCachedMessages called");
        sendingMessages.clear();
        receivingMessages.clear();
    }

    /**
     * Reports the peer pid current at call time.
     */
    public void notifyConnected() {
        onConnectedImpl(portType, businessPid, getPeerPid(), extra);
    }

    public void initialize(int business, String extra) {
        ZMLog.d(getLogTag(), "initialize called, businessPID=" + business + ", extra=" + extra);
        businessPid = business;
        this.extra = extra;
        nativeInit(portType, businessPid, extra);

    }

    /**
     * The native side gets the arguments passed here, not the stored values; the stored ones are
     * reset afterwards, and cached messages stay in place.
     */
    public void uninitialize(int business, String extra) {
        ZMLog.d(getLogTag(), "uninitialize called, businessPID=" + business + ", extra=" + extra);
        nativeUninit(portType, business, extra);
        businessPid = 0;
        this.extra = null;
    }

    public int getBusinessPid() {
        return businessPid;
    }

    private native void nativeInit(int myPortType, int business, String businessToken);

    private native void nativeUninit(int myPortType, int business, String extra);

    private native void onConnectedImpl(int myPortType, int business, int mPeerPID, String businessToken);

    private native void onMessageReceivedImpl(int mPortType, int mBusinessPid, String mExtra, byte[] buf, int offset);
}
