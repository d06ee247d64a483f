package unnamed;

/**
 * Step of a data-class hashCode for a long field.
 */
public final class HashUtils {
    public static int hashLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
