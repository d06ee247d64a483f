package unnamed;

import io.privkey.keep.uniffi.Keep_mobileKt;

/** Checks on text the user enters before it reaches the core. */
public abstract class BaseComponent {

    /**
     * A share as text: "kshare1" followed by bech32 characters, each judged by the core's
     * isValidBech32Char.
     */
    public static final boolean isValidKshareFormat(String text) {
        String prefix = "kshare1";
        if (!text.startsWith(prefix) || text.length() == prefix.length()) {
            return false;
        }
        for (int i = prefix.length(); i < text.length(); i++) {
            if (!Keep_mobileKt.isValidBech32Char(String.valueOf(text.charAt(i)))) {
                return false;
            }
        }
        return true;
    }
}
