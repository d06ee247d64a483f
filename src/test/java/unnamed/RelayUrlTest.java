/*
 * Checks relay URL handling: HostAddressUtils.wssUrlPattern takes wss with port and path and
 * refuses ws; UrlNormalizer.canonicalize maps different spellings to one form; filterPublicUrls
 * and isNonPublicAddress drop relays whose hosts are not public.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.net.InetAddress;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelayUrlTest {

    @Test
    public void relayUrlIsCheckedAndCanonical() {
        assertTrue(HostAddressUtils.wssUrlPattern.matches("wss://relay.example.com:7447/path"));
        assertFalse(HostAddressUtils.wssUrlPattern.matches("ws://relay.example.com"));
        // Two spellings of one relay give one canonical form, so a duplicate is found.
        assertEquals("wss://relay.example.com/a/c",
                UrlNormalizer.canonicalize(" Relay.Example.com:443/a/b/../c/ "));
        assertEquals(UrlNormalizer.canonicalize("wss://relay.example.com"),
                UrlNormalizer.canonicalize("relay.example.com/"));
        // Leading-zero octets are read as octal: 012 becomes 10 and 01 becomes 1, while the ws
        // scheme and port 8080 stay.
        assertEquals("ws://10.0.0.1:8080", UrlNormalizer.canonicalize("ws://012.0.0.01:8080"));
    }

    @Test
    public void nonPublicRelaysAreDropped() throws Exception {
        // Of the five, only the named public host is kept.
        assertEquals(Arrays.asList("wss://relay.example.com"), HostAddressUtils.filterPublicUrls(Arrays.asList(
                "wss://relay.example.com", "wss://localhost", "wss://10.1.2.3", "wss://a.123", "wss://100.64.0.1")));
        // An IPv4-mapped IPv6 address is judged by its IPv4 part.
        assertTrue(HostAddressUtils.isNonPublicAddress(InetAddress.getByName("::ffff:192.168.1.1")));
        assertFalse(HostAddressUtils.isNonPublicAddress(InetAddress.getByName("2606:4700::1")));
    }
}
