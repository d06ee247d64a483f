/*
 * Boxes a long whose 64 bits are read as unsigned; instances are made through fromLong. Equality
 * and hash use the raw bits, and ordering and text use Long's unsigned helpers.
 */
package unnamed;

/**
 * The 64 bits are read as unsigned: format and compareTo treat (long) -1 as 2^64-1, above 1.
 */
public final class ULong implements Comparable {
    public long value;

    public static final ULong fromLong(long value) {
        ULong unsignedLong = new ULong();
        unsignedLong.value = value;
        return unsignedLong;
    }

    public static String format(long value) {
        // Long.MIN_VALUE formats as 9223372036854775808 instead of its negative signed form.
        return Long.toUnsignedString(value);
    }

    @Override
    public final int compareTo(Object o) {
        // Every negative long orders above every non-negative one, so -1 comes after
        // Long.MAX_VALUE.
        return Long.compareUnsigned(this.value, ((ULong) o).value);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ULong && this.value == ((ULong) o).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return format(value);
    }
}
