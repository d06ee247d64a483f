package unnamed;

/**
 * Steps of a data-class hashCode for a long or an object field, and string joining.
 */
public final class HashUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static int hashLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int combineObject(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }
}
