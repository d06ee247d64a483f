package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class UrlNormalizer {
    /**
     * Anchored: either decimal digits only, or 0x/0X followed by zero or more hex digits.
     */
    public static final Regex NUMERIC_PATTERN = new Regex("^([0-9]+|0[xX][0-9a-fA-F]*)$");

    public static final String canonicalize(String url) {
        // A null url throws NullPointerException here.
        url.getClass();
        String trimmed = StringsKt.trim((CharSequence) url).toString();
        // Empty or whitespace-only input returns "" without a scheme being added.
        if (trimmed.length() == 0) {
            return trimmed;
        }
        if (!StringsKt.contains(trimmed, "://", false)) {
            trimmed = "wss://".concat(trimmed);
        }
        int schemeEnd = StringsKt.indexOf(trimmed, "://", 0, false);
        if (schemeEnd < 0) {
            return StringsKt.trimEnd(trimmed, '/');
        }
        String substring = trimmed.substring(0, schemeEnd);
        Locale locale = Locale.ROOT;
        String lowerCase = substring.toLowerCase(locale);
        String substring2 = trimmed.substring(schemeEnd + 3);
        // The authority runs up to the first '/' after the scheme; the path part keeps that slash
        // and is "" when there is none.
        int slashIndex = StringsKt.indexOf(substring2, '/', 0, false);
        String substring3 = slashIndex < 0 ? substring2 : substring2.substring(0, slashIndex);
        String substring4 = slashIndex < 0 ? "" : substring2.substring(slashIndex);
        // The fragment is split off first, so a '?' inside it stays there: "/p#a?b" gives path
        // "/p" and fragment "a?b".
        Pair<String, String> splitAt = splitAt(substring4, '#');
        String beforeFragment = splitAt.getFirst();
        String fragment = splitAt.getSecond();
        Pair<String, String> splitAt2 = splitAt(beforeFragment, '?');
        String path = splitAt2.getFirst();
        String rawQuery = splitAt2.getSecond();
        // Only the query is escaped; the path and fragment keep any single quotes.
        String query = rawQuery == null ? null : StringsKt.replace(rawQuery, "'", "%27", false);
        StringBuilder sb = new StringBuilder(lowerCase);
        sb.append("://");

        // Lowercasing applies to every scheme and includes any user info; port and IPv4 handling
        // below apply only to ws and wss.
        String host = substring3.toLowerCase(locale);
        if (lowerCase.equals("wss") || lowerCase.equals("ws")) {
            // the scheme's default port is dropped, other ports are kept
            int defaultPort = lowerCase.equals("wss") ? 443 : 80;
            // The last '@' splits off user info, which keeps its '@', so "u@h:80" yields user info
            // "u@" and host part "h:80".
            int at = StringsKt.lastIndexOf(host, '@', StringsKt.getLastIndex(host), false);
            String userInfo;
            String hostPort;
            if (at >= 0) {
                userInfo = host.substring(0, at + 1);
                hostPort = host.substring(at + 1);
            } else {
                hostPort = host;
                userInfo = "";
            }
            // For a bracketed address, the port is read only after "]:". With no port, or a
            // non-numeric one, the host stays as lowercased, and the bracketed part never goes to
            // normalizeIpv4.
            if (StringsKt.startsWith(hostPort, "[", false)) {
                int close = StringsKt.indexOf(hostPort, ']', 0, false);
                if (close >= 0 && close + 1 < hostPort.length() && hostPort.charAt(close + 1) == ':') {
                    String address = hostPort.substring(0, close + 1);
                    Integer port = StringsKt.toIntOrNull(hostPort.substring(close + 2), 10);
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
                int colon = StringsKt.lastIndexOf(hostPort, ':', StringsKt.getLastIndex(hostPort), false);
                if (colon < 0) {
                    String ipv4 = normalizeIpv4(hostPort);
                    host = userInfo.concat(ipv4 != null ? ipv4 : hostPort);
                } else {
                    String address = hostPort.substring(0, colon);
                    Integer port = StringsKt.toIntOrNull(hostPort.substring(colon + 1), 10);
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

        // Each branch shortens path or replaces "/." and "/.." with the shorter "/", so the loop
        // always ends.
        StringBuilder normalizedPath = new StringBuilder();
        while (path.length() > 0) {
            if (StringsKt.startsWith(path, "../", false)) {
                path = path.substring(3);
            } else if (StringsKt.startsWith(path, "./", false)) {
                path = path.substring(2);
            } else if (StringsKt.startsWith(path, "/./", false)) {
                path = path.substring(2);
            } else if (path.equals("/.")) {
                path = "/";
            } else if (StringsKt.startsWith(path, "/../", false)) {
                // "/../" cuts the output back to its last '/', so "/a/b" becomes "/a"; with no
                // slash in the output nothing is cut.
                int lastSlash = StringsKt.lastIndexOf(normalizedPath, '/', StringsKt.getLastIndex(normalizedPath), false);
                if (lastSlash >= 0) {
                    normalizedPath.setLength(lastSlash);
                }
                path = path.substring(3);
            } else if (path.equals("/..")) {
                int lastSlash2 = StringsKt.lastIndexOf(normalizedPath, '/', StringsKt.getLastIndex(normalizedPath), false);
                if (lastSlash2 >= 0) {
                    normalizedPath.setLength(lastSlash2);
                }
                path = "/";
            } else if (path.equals(".") || path.equals("..")) {
                path = "";
            } else {
                // A segment is an optional leading '/' plus text up to the next '/'; starting the
                // search at 1 skips the segment's own slash.
                int segmentEnd = StringsKt.indexOf(path, '/', (path.length() > 0 && CharsKt.equals(path.charAt(0), '/', false)) ? 1 : 0, false);
                if (segmentEnd >= 0) {
                    normalizedPath.append(path.substring(0, segmentEnd));
                    path = path.substring(segmentEnd);
                } else {
                    normalizedPath.append(path);
                    path = "";
                }
            }
        }
        sb.append(normalizedPath.toString());
        if (query != null) {
            sb.append('?');
            sb.append(query);
        }
        if (fragment != null) {
            sb.append('#');
            sb.append(fragment);
        }
        return StringsKt.trimEnd(sb.toString(), '/');
    }

    /**
     * Splits at the first separator. Absent separator gives (text, null); "a#" gives ("a", "").
     */
    public static final Pair<String, String> splitAt(String text, char separator) {
        int index = StringsKt.indexOf(text, separator, 0, false);
        if (index < 0) {
            return new Pair<>(text, null);
        }
        String before = text.substring(0, index);
        String after = text.substring(index + 1);
        return new Pair<>(before, after);
    }

    public static final String normalizeIpv4(String input) {
        // Limit 0 keeps empty parts, so "1..2.3" has an empty part and is rejected, and "1.2.3.4."
        // has five parts and is rejected.
        List<String> parts = StringsKt.split(input, new char[]{'.'}, false, 0);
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
                // Only parts of two or more characters are octal; a lone "0" is decimal zero, and
                // "010" is octal 8.
                if (part.length() >= 2) {
                    if (part.length() > 0) {
                        if (CharsKt.equals(part.charAt(0), '0', false)) {
                            startsWithZero = true;
                        }
                    }
                }
                String digits = part;
                if (startsWithZero) {
                    digits = part.substring(1);
                }
                if (digits.length() == 0) {
                    num = 0;
                } else {
                    // a leading zero means octal digits, otherwise decimal digits
                    boolean digitsOnly = true;
                    if (startsWithZero) {
                        for (int i = 0; i < digits.length(); i++) {
                            char c = digits.charAt(i);
                            if (!('0' <= c && c < '8')) {
                                digitsOnly = false;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < digits.length(); i++) {
                            char c = digits.charAt(i);
                            // ':' is the character after '9', so this accepts only '0' to '9'; hex
                            // forms such as "0x7f" fail here.
                            if (!('0' <= c && c < ':')) {
                                digitsOnly = false;
                                break;
                            }
                        }
                    }
                    // toIntOrNull also returns null on int overflow, so an overlong part is
                    // rejected by the check below.
                    num = digitsOnly ? StringsKt.toIntOrNull(digits, startsWithZero ? 8 : 10) : null;
                }
            }
            // Any part that is empty, has a bad digit or exceeds 255, such as "256", rejects the
            // whole input with null.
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
