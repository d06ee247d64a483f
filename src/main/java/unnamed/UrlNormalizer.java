package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rewrites a URL string into one canonical spelling; port and IPv4 rules apply to ws and wss only.
 */
public abstract class UrlNormalizer {
    /**
     * Matches all-decimal strings, or 0x with any hex digits, including a bare 0x.
     */
    public static final PatternWrapper NUMERIC_PATTERN = new PatternWrapper("^([0-9]+|0[xX][0-9a-fA-F]*)$");

    public static final String canonicalize(String str) {
        str.getClass();
        String trimmed = jw3.h0(str).toString();
        if (trimmed.length() == 0) {
            return trimmed;
        }
        if (!jw3.J(trimmed, "://", false)) {
            // Input lacking "://" is treated as wss.
            trimmed = "wss://".concat(trimmed);
        }
        int schemeEnd = jw3.O(trimmed, "://", 0, false, 6);
        if (schemeEnd < 0) {
            return jw3.i0(trimmed, '/');
        }
        String substring = trimmed.substring(0, schemeEnd);
        // Locale.ROOT avoids locale-specific case rules such as the Turkish dotted i.
        Locale locale = Locale.ROOT;
        String lowerCase = substring.toLowerCase(locale);
        String substring2 = trimmed.substring(schemeEnd + 3);
        int slashIndex = jw3.N(substring2, '/', 0, 6);
        String substring3 = slashIndex < 0 ? substring2 : substring2.substring(0, slashIndex);
        String substring4 = slashIndex < 0 ? "" : substring2.substring(slashIndex);
        // The fragment is cut first, so a '?' inside it stays: "/a?x#y?z" gives path "/a", query
        // "x", fragment "y?z".
        sy2 splitAt = splitAt(substring4, '#');
        String beforeFragment = (String) splitAt.s;
        String fragment = (String) splitAt.H;
        sy2 splitAt2 = splitAt(beforeFragment, '?');
        String path = (String) splitAt2.s;
        String rawQuery = (String) splitAt2.H;
        // Apostrophes in the query become %27, their percent-encoding.
        String query = rawQuery == null ? null : qw3.F(rawQuery, "'", "%27");
        StringBuilder sb = new StringBuilder(lowerCase);
        sb.append("://");

        String host = substring3.toLowerCase(locale);
        if (lowerCase.equals("wss") || lowerCase.equals("ws")) {
            // the scheme's default port is dropped, other ports are kept
            int defaultPort = lowerCase.equals("wss") ? 443 : 80;
            int at = jw3.R(host, '@');
            String userInfo;
            String hostPort;
            // User info keeps its '@' and is put back in front of the rewritten host.
            if (at >= 0) {
                userInfo = host.substring(0, at + 1);
                hostPort = host.substring(at + 1);
            } else {
                hostPort = host;
                userInfo = "";
            }
            // In a bracketed IPv6 host a port counts only right after ']'; "[::1]:443" under wss
            // becomes "[::1]". A non-numeric port leaves the host as is.
            if (qw3.G(hostPort, "[", false)) {
                int close = jw3.N(hostPort, ']', 0, 6);
                if (close >= 0 && close + 1 < hostPort.length() && hostPort.charAt(close + 1) == ':') {
                    String address = hostPort.substring(0, close + 1);
                    Integer port = qw3.H(10, hostPort.substring(close + 2));
                    if (port != null) {
                        int portValue = port;
                        if (portValue == defaultPort) {
                            host = userInfo.concat(address);
                        } else {
                            host = new StringBuilder(userInfo).append(address).append(":").append(portValue).toString();
                        }
                    }
                }
            } else {
                // Without a port the host is tried as dotted IPv4; "Host.com:443" under wss
                // becomes "host.com".
                int colon = jw3.R(hostPort, ':');
                if (colon < 0) {
                    String ipv4 = normalizeIpv4(hostPort);
                    host = userInfo.concat(ipv4 != null ? ipv4 : hostPort);
                } else {
                    String address = hostPort.substring(0, colon);
                    Integer port = qw3.H(10, hostPort.substring(colon + 1));
                    if (port != null) {
                        int portValue = port;
                        String ipv4 = normalizeIpv4(address);
                        if (ipv4 != null) {
                            address = ipv4;
                        }
                        if (portValue == defaultPort) {
                            host = userInfo.concat(address);
                        } else {
                            host = new StringBuilder(userInfo).append(address).append(":").append(portValue).toString();
                        }
                    }
                }
            }
        }
        sb.append(host);

        StringBuilder sb2 = new StringBuilder();
        // Each pass consumes a prefix of path: "/a/b/../c/./d" becomes "/a/c/d". Leading "../" or
        // "./" is dropped, and ".." never climbs above an empty output.
        while (path.length() > 0) {
            if (qw3.G(path, "../", false)) {
                path = path.substring(3);
            } else if (qw3.G(path, "./", false)) {
                path = path.substring(2);
            } else if (qw3.G(path, "/./", false)) {
                path = path.substring(2);
            } else if (path.equals("/.")) {
                path = "/";
            } else if (qw3.G(path, "/../", false)) {
                int lastSlash = jw3.R(sb2, '/');
                if (lastSlash >= 0) {
                    sb2.setLength(lastSlash);
                }
                path = path.substring(3);
            } else if (path.equals("/..")) {
                int lastSlash2 = jw3.R(sb2, '/');
                if (lastSlash2 >= 0) {
                    sb2.setLength(lastSlash2);
                }
                path = "/";
            } else if (path.equals(".") || path.equals("..")) {
                path = "";
            } else {
                // A segment keeps its own leading '/' and ends before the next one.
                int segmentEnd = jw3.N(path, '/', (path.length() > 0 && ce2.v(path.charAt(0), '/', false)) ? 1 : 0, 4);
                if (segmentEnd >= 0) {
                    sb2.append(path.substring(0, segmentEnd));
                    path = path.substring(segmentEnd);
                } else {
                    sb2.append(path);
                    path = "";
                }
            }
        }
        sb.append(sb2.toString());
        if (query != null) {
            sb.append('?');
            sb.append(query);
        }
        if (fragment != null) {
            sb.append('#');
            sb.append(fragment);
        }
        return jw3.i0(sb.toString(), '/');
    }

    /**
     * Splits at the first c. Absent c gives (str, null); "a#" gives ("a", "").
     */
    public static final sy2 splitAt(String str, char c) {
        int index = jw3.N(str, c, 0, 6);
        if (index < 0) {
            return new sy2(str, null);
        }
        String substring = str.substring(0, index);
        String substring2 = str.substring(index + 1);
        return new sy2(substring, substring2);
    }

    public static final String normalizeIpv4(String input) {
        List<String> parts = jw3.Z(input, new char[]{'.'});
        if (parts.size() != 4) {
            return null;
        }
        ArrayList octets = new ArrayList(4);
        for (String part : parts) {
            Integer num;
            if (part.length() == 0) {
                num = null;
            } else {
                boolean startsWithZero = false;
                if (part.length() >= 2) {
                    if (part.length() > 0) {
                        if (ce2.v(part.charAt(0), '0', false)) {
                            startsWithZero = true;
                        }
                    }
                }
                String str = part;
                if (startsWithZero) {
                    str = part.substring(1);
                }
                if (str.length() == 0) {
                    num = 0;
                } else {
                    // a leading zero means octal digits, otherwise decimal digits
                    boolean digitsOnly = true;
                    if (startsWithZero) {
                        for (int i = 0; i < str.length(); i++) {
                            char c = str.charAt(i);
                            if (!('0' <= c && c < '8')) {
                                digitsOnly = false;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < str.length(); i++) {
                            char c2 = str.charAt(i);
                            // ':' follows '9' in ASCII, so only 0-9 pass.
                            if (!('0' <= c2 && c2 < ':')) {
                                digitsOnly = false;
                                break;
                            }
                        }
                    }
                    num = digitsOnly ? qw3.H(startsWithZero ? 8 : 10, str) : null;
                }
            }
            if (num == null || num > 255) {
                return null;
            }
            octets.add(num);
        }
        Object oct1 = octets.get(0);
        Object oct2 = octets.get(1);
        Object oct3 = octets.get(2);
        Object oct4 = octets.get(3);
        StringBuilder sb = new StringBuilder();
        sb.append(oct1);
        sb.append('.');
        sb.append(oct2);
        sb.append('.');
        sb.append(oct3);
        sb.append('.');
        sb.append(oct4);
        return sb.toString();
    }
}
