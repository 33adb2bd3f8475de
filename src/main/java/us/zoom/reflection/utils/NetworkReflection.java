/*
 * Network helpers backed by NetworkUtils and the application context: IPv4 and IPv6 address
 * listing, IPv6 validation, proxy configuration text for a URI, and the connectivity service.
 */
package us.zoom.reflection.utils;

import android.content.Context;

import java.util.List;

import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.video_sdk.NetworkUtils;

/**
 *
 * 网络相关的反射
 *
 */
public class NetworkReflection {

    private static final String TAG = "NetworkReflection";

    /**
     * Typed as Object rather than ConnectivityManager. Returns null when no application context is
     * available.
     */
    private static Object getConnectivityManager() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static List<String> getIpv4Ipv6Address() {
        return NetworkUtils.getIpv4Ipv6Address();
    }

    private static boolean isValidIpv6Address(String ipAddress) {
        return NetworkUtils.isValidIpv6Address(ipAddress);
    }

    public static String getProxyConfigsStringForUri(String uri) {
        return NetworkUtils.getProxyConfigsStringForUri(ZMContextUtil.getContext(), uri);
    }

}
