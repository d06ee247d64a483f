package unnamed;

/**
 * A read that found its value.
 */
public final class PairingSuccess extends PairingResult {
    public final Object value;

    public PairingSuccess(Object value) {
        this.value = value;
    }
}
