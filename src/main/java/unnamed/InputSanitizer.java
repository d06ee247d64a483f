package unnamed;

import java.util.regex.Pattern;

/**
 * Strips control and format characters from text a remote client supplies, so it can be shown
 * and logged as one plain line.
 */
public final class InputSanitizer {
    public static final Pattern pattern = Pattern.compile("[\\p{Cc}\\p{Cf}]");

    public static String sanitize(String input) {
        return pattern.matcher(input).replaceAll("").trim();
    }
}
