package unnamed;

/**
 * Thrown for a PairingResult that is none of the known outcomes.
 */
public final class UnexpectedPairingResult extends RuntimeException {
}
