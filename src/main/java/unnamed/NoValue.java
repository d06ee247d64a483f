package unnamed;

/** The result a PIN entry holds before any attempt has given one. */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
