package us.zoom.video_sdk;

import android.content.Context;

import java.net.Inet6Address;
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

    public static boolean isValidIpv6Address(String address) {
        if (ZmStringUtils.isEmptyOrNull(address) || address.indexOf(':') < 0) {
            return false;
        }
        try {
            // a literal with ':' is parsed, never looked up
            return InetAddress.getByName(address) instanceof Inet6Address;
        } catch (Exception e) {
            return false;
        }
    }

    /** The system's proxies for the URI as "scheme://host:port" joined by ";", "" when it goes direct. */
    public static String getProxyConfigsStringForUri(Context context, String uri) {
        StringBuilder configs = new StringBuilder();
        try {
            for (Proxy proxy : ProxySelector.getDefault().select(new URI(uri))) {
                String config = new ProxyConfig(proxy).toString();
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
