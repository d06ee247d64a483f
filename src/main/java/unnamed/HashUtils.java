package unnamed;

/**
 * Step of a data-class hashCode for a long field, and string joining.
 */
public final class HashUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // "in " 5 "m" gives "in 5m".
    public static String joinWithUnit(long value, String prefix, String unit) {
        return prefix + value + unit;
    }

    public static int hashLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
