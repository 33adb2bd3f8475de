/*
 * Checks two NetworkReflection helpers and one AndroidNetworkLibrary entry point: how a
 * ProxySelector's list for a URI becomes one string, which strings count as IPv6 literals, and
 * that a certificate chain that cannot be read, or is empty, gets the same status. The default
 * ProxySelector is swapped inside a test and put back afterwards.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import us.zoom.net.AndroidNetworkLibrary;

@RunWith(RobolectricTestRunner.class)
public class NetworkReflectionTest {
    private final ProxySelector system = ProxySelector.getDefault();

    @After
    public void systemProxies() {
        ProxySelector.setDefault(system);
    }

    private static boolean isValidIpv6(String address) {
        return ReflectionHelpers.callStaticMethod(NetworkReflection.class, "isValidIpv6Address",
                ClassParameter.from(String.class, address));
    }

    @Test
    public void proxiesForAUriAndIpv6Literals() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Unresolved addresses keep the host names as given, with no lookup; NO_PROXY sits
                // between the two real proxies.
                return Arrays.asList(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy", 8080)),
                        Proxy.NO_PROXY, new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("socks", 1080)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        assertEquals("http://proxy:8080;socks://socks:1080", NetworkReflection.getProxyConfigsStringForUri("https://example.com/"));

        // Accepted: loopback, a link-local address with a zone suffix, eight full groups, and an
        // IPv4-mapped tail; rejected below: plain IPv4, two "::", nine groups, non-hex digits, and
        // an IPv4 tail with an octet above 255.
        assertTrue(isValidIpv6("::1"));
        assertTrue(isValidIpv6("fe80::1:2%wlan0"));
        assertTrue(isValidIpv6("1:2:3:4:5:6:7:8"));
        assertTrue(isValidIpv6("::ffff:10.0.0.1"));
        assertFalse(isValidIpv6("10.0.0.1"));
        assertFalse(isValidIpv6("1::2::3"));
        assertFalse(isValidIpv6("1:2:3:4:5:6:7:8:9"));
        assertFalse(isValidIpv6("zz::1"));
        assertFalse(isValidIpv6("::ffff:10.0.0.256"));
    }

    @Test
    public void unreadableCertificateChainIsRejected() {
        // Three bytes that are no certificate and an empty chain both give status -5.
        assertEquals(-5, AndroidNetworkLibrary.verifyServerCertificates(new byte[][]{{1, 2, 3}}, "RSA", "example.com").getStatus());
        assertEquals(-5, AndroidNetworkLibrary.verifyServerCertificates(new byte[0][], "RSA", "example.com").getStatus());
    }
}
