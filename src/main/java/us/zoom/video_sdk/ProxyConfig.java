package us.zoom.video_sdk;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;

public class ProxyConfig {
    public Proxy proxy;

    public ProxyConfig(Proxy proxy) {
        this.proxy = proxy;
    }

    /**
     * The cast assumes the proxy's address is an InetSocketAddress; any other SocketAddress
     * subtype throws ClassCastException. getHostName may do a reverse lookup when the address was
     * built from an IP literal.
     */
    public String getHost() {
        if (proxy == null) {
            return null;
        } else if (this.proxy.type() == Proxy.Type.DIRECT) {
            return null;
        } else {
            SocketAddress addr = this.proxy.address();
            InetSocketAddress inetSocketAddress;
            if (addr != null) {
                inetSocketAddress = (InetSocketAddress) addr;
            } else {
                return null;
            }
            return inetSocketAddress.getHostName();
        }
    }

    /**
     * Uses the same checks and cast as getHost, but returns 0 where getHost returns null.
     */
    public int getPort() {
        if (proxy == null) {
            return 0;
        } else if (this.proxy.type() == Proxy.Type.DIRECT) {
            return 0;
        } else {
            SocketAddress addr = this.proxy.address();
            InetSocketAddress inetSocketAddress;
            if (addr != null) {
                inetSocketAddress = (InetSocketAddress) addr;
            } else {
                return 0;
            }
            return inetSocketAddress.getPort();
        }
    }

    /**
     * A missing proxy counts as DIRECT, which is what lets toString return "" early for it.
     */
    public Proxy.Type getType() {
        if (proxy == null) {
            return Proxy.Type.DIRECT;
        } else {
            return proxy.type();
        }
    }

    @Override
    public String toString() {
        Proxy.Type type;
        if ((type = getType()) == Proxy.Type.DIRECT) {
            return "";
        }
        if (proxy != null) {

            String proxyScheme = null;
            if (type == Proxy.Type.HTTP) {
                proxyScheme = "http";
            } else if (type == Proxy.Type.SOCKS) {
                proxyScheme = "socks";
            }

            if (proxyScheme == null) {
                return "";
            }
            return proxyScheme + "://" + getHost() + ":" + getPort();
        } else {
            return "";
        }
    }
}
