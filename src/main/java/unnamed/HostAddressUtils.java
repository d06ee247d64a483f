/*
 * Judges whether URLs point at publicly routable hosts. extractHost takes the host out of a URI
 * and strips IPv6 brackets. classifyHost resolves that host through DNS and labels it INTERNAL,
 * UNRESOLVABLE or REACHABLE. filterPublicUrls does no lookup; it drops hosts that are non-public
 * literals or names shaped like numbers. isNonPublicAddress is the range test they share, and
 * isPrivateAddressAt applies it to four bytes embedded in a longer address.
 */
package unnamed;

import android.net.InetAddresses;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class HostAddressUtils {
    public static final Regex wssUrlPattern = new Regex("^wss://[a-zA-Z0-9]([a-zA-Z0-9.-]*[a-zA-Z0-9])?(:\\d{1,5})?(/[a-zA-Z0-9._~:/?#\\[\\]@!$&'()*+,;=-]*)?$");

    static {
        Pattern.compile("^[a-fA-F0-9]{64}$");
    }

    /**
     * A host of null (a URL that fails to parse or has no host) and "localhost" in any letter case
     * are INTERNAL without a lookup.
     */
    public static final HostReachability classifyHost(String url) {
        String host = extractHost(url);
        if (host == null) {
            return HostReachability.INTERNAL;
        }
        if (host.equalsIgnoreCase("localhost")) {
            return HostReachability.INTERNAL;
        }
        Object resolved;
        try {
            // getAllByName performs a blocking DNS lookup for names, so the call can take as long
            // as the resolver does.
            InetAddress[] allByName = InetAddress.getAllByName(host);
            resolved = ArraysKt.toList(allByName);
        } catch (Throwable th) {
            // Any lookup error, such as an unknown host, is caught here and turns into
            // UNRESOLVABLE below.
            resolved = ResultKt.createFailure(th);
        }
        List list = (List) (resolved instanceof Result.Failure ? null : resolved);
        if (list == null) {
            return HostReachability.UNRESOLVABLE;
        }
        if (list.isEmpty()) {
            return HostReachability.UNRESOLVABLE;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (isNonPublicAddress((InetAddress) iterator.next())) {
                return HostReachability.INTERNAL;
            }
        }
        return HostReachability.REACHABLE;
    }

    /**
     * Builds an IPv4 address from bytes i to i+3 and runs the range test on it. The array needs at
     * least i+4 bytes, because the copy sits outside the try. If the address cannot be built, the
     * result is false.
     */
    public static final boolean isPrivateAddressAt(int i, byte[] bArr) {
        byte[] bArr2 = {bArr[i], bArr[i + 1], bArr[i + 2], bArr[i + 3]};
        Object failureResult;
        try {
            failureResult = InetAddress.getByAddress(bArr2);
        } catch (Throwable th) {
            failureResult = ResultKt.createFailure(th);
        }
        InetAddress inetAddress = (InetAddress) (failureResult instanceof Result.Failure ? null : failureResult);
        if (inetAddress == null) {
            return false;
        }
        return isNonPublicAddress(inetAddress);
    }

    /**
     * Returns a new list of the URLs that pass, in input order. Dropped URLs are those with no
     * host, a localhost host, a numeric host that is not public or not in canonical IPv4 text, or
     * a name whose last label looks numeric.
     */
    public static final ArrayList filterPublicUrls(List urls) {
        ArrayList result = new ArrayList<>();
        Iterator iterator = urls.iterator();
        outer:
        while (iterator.hasNext()) {
            Object url = iterator.next();
            String host = extractHost((String) url);
            if (host != null && !host.equalsIgnoreCase("localhost")) {
                // isNumericAddress and parseNumericAddress only parse literal text and never query
                // DNS.
                if (InetAddresses.isNumericAddress(host)) {
                    InetAddress address = InetAddresses.parseNumericAddress(host);
                    // skips IPv4 literals in a non-canonical form and non-public addresses
                    if (address instanceof Inet4Address && !Intrinsics.areEqual(((Inet4Address) address).getHostAddress(), host)
                            || isNonPublicAddress(address)) {
                        continue;
                    }
                } else {
                    // a last label that is all digits or starts with "0x" looks like a disguised IP address
                    String lastLabel = StringsKt.substringAfterLast(StringsKt.trimEnd(host, new char[] {'.'}), '.', StringsKt.trimEnd(host, new char[] {'.'}));
                    // Worked cases: "host.123." trims to "host.123" with last label "123", which
                    // is all digits and is dropped. "a.0X1f" is dropped by the case-insensitive
                    // "0x" test. "a.1b" stops at 'b', has no "0x" prefix and is kept. A host
                    // without dots is tested as a whole, and an empty label is kept.
                    if (lastLabel.length() > 0) {
                        int i = 0;
                        while (true) {
                            if (i >= lastLabel.length()) {
                                // The whole label was digits, so the URL is skipped.
                                continue outer;
                            }
                            if (!Character.isDigit(lastLabel.charAt(i))) {
                                if (StringsKt.startsWith(lastLabel, "0x", true)) {
                                    continue outer;
                                }
                                // The first non-digit character is not part of a "0x" prefix, so
                                // the label is accepted and the URL is added.
                                break;
                            }
                            i++;
                        }
                    }
                }
                result.add(url);
            }
        }
        return result;
    }

    /**
     * Returns true first for any address the InetAddress tests flag as loopback, link-local,
     * site-local, wildcard or multicast. Then it checks further IPv4 ranges, and for 16-byte
     * addresses several IPv6 prefixes and IPv4 addresses embedded in them. An IPv4 address outside
     * the listed ranges returns false.
     */
    public static final boolean isNonPublicAddress(InetAddress inetAddress) {
        if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && !inetAddress.isSiteLocalAddress()
                && !inetAddress.isAnyLocalAddress() && !inetAddress.isMulticastAddress()) {
            byte[] address = inetAddress.getAddress();
            if (address.length == 4) {
                byte first = address[0];
                int b = first & 0xFF;
                byte b2 = address[1];
                int i = b2 & 0xFF;
                int b3 = address[2] & 0xFF;
                if (b == 100 && (b2 & 0xC0) == 64 || b == 192 && i == 0 && b3 == 0 || b == 192 && i == 0 && b3 == 2
                        || b == 198 && i == 51 && b3 == 100 || b == 203 && i == 0 && b3 == 113
                        || b == 198 && (b2 & 0xFE) == 18 || (first & 0xF0) == 240) {
                    return true;
                }
            }
            if (inetAddress instanceof Inet6Address || address.length == 16) {
                byte first = address[0];
                // A first byte of 0xFC or 0xFD, which is fc00::/7, counts as non-public.
                if ((first & 0xFE) == 252) {
                    return true;
                }
                int b4 = first & 0xFF;
                int b5 = address[1] & 0xFF;
                int b6 = address[2] & 0xFF;
                int b7 = address[3] & 0xFF;
                if (b4 == 32 && b5 == 2 && isPrivateAddressAt(2, address)) {
                    return true;
                }
                nat64:
                {
                    // Under the 64:ff9b::/96 prefix, bytes 4 to 11 must be zero before the
                    // trailing IPv4 bytes 12 to 15 are tested. Any non-zero middle byte leaves the
                    // block and falls through to the next checks.
                    if (b4 == 0 && b5 == 100 && b6 == 255 && b7 == 155) {
                        IntProgression middle = IntProgression.Companion.fromClosedRange(4, 11, 1);
                        if (!(middle instanceof Collection) || !((Collection) middle).isEmpty()) {
                            Iterator it = middle.iterator();
                            while (it.hasNext()) {
                                if (address[((IntIterator) it).nextInt()] != 0) {
                                    break nat64;
                                }
                            }
                        }
                        if (isPrivateAddressAt(12, address)) {
                            return true;
                        }
                    }
                }
                // Any non-zero byte among 0 to 9 means no embedded IPv4 form applies. An IPv6
                // address that matched none of the earlier prefixes is then public.
                IntProgression prefix = IntProgression.Companion.fromClosedRange(0, 9, 1);
                if (!(prefix instanceof Collection) || !((Collection) prefix).isEmpty()) {
                    Iterator it2 = prefix.iterator();
                    while (it2.hasNext()) {
                        if (address[((IntIterator) it2).nextInt()] != 0) {
                            return false;
                        }
                    }
                }
                byte b8 = address[10];
                // Bytes 10 and 11 set to 0xFF mark the mapped form, whose IPv4 part goes through
                // the range test. Both set to zero mark the compatible form, which counts as
                // non-public whatever IPv4 value it carries.
                boolean mapped = b8 == -1 && address[11] == -1;
                boolean compatible = b8 == 0 && address[11] == 0;
                if (mapped || compatible) {
                    byte[] bArr = {address[12], address[13], address[14], address[15]};
                    Object failureResult;
                    try {
                        failureResult = InetAddress.getByAddress(bArr);
                    } catch (Throwable th) {
                        failureResult = ResultKt.createFailure(th);
                    }
                    InetAddress inetAddress2 = (InetAddress) (failureResult instanceof Result.Failure ? null : failureResult);
                    if (inetAddress2 != null && (compatible || isNonPublicAddress(inetAddress2))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public static final String extractHost(String str) {
        Object result;
        try {
            String host = new URI(str).getHost();
            result = host;
            if (host != null) {
                if (host.length() >= 2 && StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]", false)) {
                    result = host.substring(1, host.length() - 1);
                }
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (String) (result instanceof Result.Failure ? null : result);
    }
}
