package unnamed;

/**
 * A read whose stored value could not be read back.
 */
public final class PairingUnavailable extends PairingResult {
    public static final PairingUnavailable INSTANCE = new PairingUnavailable();

    private PairingUnavailable() {
    }
}
