package unnamed;

/**
 * Holds one shared FontCompatApi token, created with kind 18.
 */
public final class Tokens {
    public static final FontCompatApi DEFAULT_TOKEN = new FontCompatApi((byte) 18);
}
