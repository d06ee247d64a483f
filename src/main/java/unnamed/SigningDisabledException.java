package unnamed;

/**
 * Checked exception with a fixed message, for when signing is turned off.
 */
public final class SigningDisabledException extends Exception {
    public SigningDisabledException() {
        super("Signing is disabled (kill switch is active)");
    }
}
