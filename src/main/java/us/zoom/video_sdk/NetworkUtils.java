/*
 * Collects the addresses of interfaces that are up, leaving out loopback interfaces and link-local
 * addresses. It also checks whether text is syntactically an IPv6 literal, and lists the proxies
 * the default ProxySelector picks for a URI. Exceptions are logged, and the address list or proxy
 * string collected up to that point is returned.
 */
package us.zoom.video_sdk;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmStringUtils;

/** Local IP addresses, IPv6 literal check and the proxies the system picks for a URI. */
public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /** The addresses of the network interfaces that are up, loopback and link-local left out. */
    public static List<String> getIpv4Ipv6Address() {
        List<String> addresses = new ArrayList<>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLinkLocalAddress()) {
                        String host = address.getHostAddress();
                        // Drops a zone suffix so only the bare address remains, e.g.
                        // "2001:db8::1%wlan0" becomes "2001:db8::1".
                        int scope = host.indexOf('%');
                        addresses.add(scope < 0 ? host : host.substring(0, scope));
                    }
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getIpv4Ipv6Address failed");
        }
        return addresses;
    }

    /** Whether the text is an IPv6 literal (with "::", a dotted IPv4 tail or a %scope); no lookup is made. */
    public static boolean isValidIpv6Address(String address) {
        if (ZmStringUtils.isEmptyOrNull(address) || address.indexOf(':') < 0) {
            return false;
        }
        // The scope suffix is ignored, so "fe80::1%eth0" is checked as "fe80::1".
        int scope = address.indexOf('%');
        String ip = scope < 0 ? address : address.substring(0, scope);
        int lastColon = ip.lastIndexOf(':');
        String tail = ip.substring(lastColon + 1);
        if (tail.indexOf('.') >= 0) {
            if (!isIpv4Address(tail)) {
                return false;
            }
            ip = ip.substring(0, lastColon + 1) + "0:0";
        }
        // A limit of -1 keeps empty pieces, so more than one "::" produces three or more halves
        // and fails, while "1::" splits into "1" and "".
        String[] halves = ip.split("::", -1);
        if (halves.length > 2) {
            return false;
        }
        int groups = 0;
        for (String half : halves) {
            // An empty half, from a leading or trailing "::", adds no groups. A lone leading or
            // trailing colon leaves an empty group that fails the regex, e.g. ":1::".
            for (String group : half.isEmpty() ? new String[0] : half.split(":", -1)) {
                if (!group.matches("[0-9a-fA-F]{1,4}")) {
                    return false;
                }
                groups++;
            }
        }
        // With "::" at least one group must be left out, so fewer than 8 may be written; without
        // it exactly 8 are needed. "1:2:3:4:5:6:7:8" passes, and "1:2:3" fails.
        return halves.length == 2 ? groups < 8 : groups == 8;
    }

    private static boolean isIpv4Address(String text) {
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // Each part must be one to three digits and at most 255, so leading zeros such as
            // "010" are accepted.
            if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /** The system's proxies for the URI as "scheme://host:port" joined by ";", "" when it goes direct. */
    public static String getProxyConfigsStringForUri(Context context, String uri) {
        StringBuilder configs = new StringBuilder();
        try {
            // Malformed URI text makes new URI throw, which is caught and logged, and "" is
            // returned.
            for (Proxy proxy : ProxySelector.getDefault().select(new URI(uri))) {
                String config = new ProxyConfig(proxy).toString();
                // Proxies whose ProxyConfig text is empty are skipped, and ";" goes only between
                // kept entries, so two proxies give "a;b".
                if (!config.isEmpty()) {
                    configs.append(configs.length() == 0 ? "" : ";").append(config);
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getProxyConfigsStringForUri failed");
        }
        return configs.toString();
    }
}
