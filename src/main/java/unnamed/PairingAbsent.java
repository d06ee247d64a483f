package unnamed;

/**
 * A read that found nothing stored.
 */
public final class PairingAbsent extends PairingResult {
    public static final PairingAbsent INSTANCE = new PairingAbsent();

    private PairingAbsent() {
    }
}
