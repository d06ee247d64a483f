package unnamed;

/**
 * The outcome of reading one stored value: PairingSuccess with the value, PairingAbsent or
 * PairingUnavailable.
 */
public abstract class PairingResult {
}
