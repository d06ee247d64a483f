/*
 * Boxes an int whose 32 bits are read as unsigned; instances are made through fromInt. Equality
 * and hash use the raw bits, which agrees with unsigned equality. Only ordering and text need the
 * unsigned library calls.
 */
package unnamed;

/**
 * The 32 bits are read as unsigned: format and compareTo treat (int) -1 as 4294967295, above 1.
 */
public final class UInt implements Comparable {
    public int value;

    public static final UInt fromInt(int value) {
        UInt unsignedInt = new UInt();
        unsignedInt.value = value;
        return unsignedInt;
    }

    public static String format(int value) {
        return Integer.toUnsignedString(value);
    }

    @Override
    public final int compareTo(Object o) {
        // compareUnsigned puts 0x80000000 (2147483648) above 0x7fffffff, where a signed comparison
        // would put it below as a negative number.
        return Integer.compareUnsigned(this.value, ((UInt) o).value);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof UInt && this.value == ((UInt) o).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return format(value);
    }
}
