/*
 * Wraps a short and treats its 16 bits as an unsigned value from 0 to 65535 for ordering and for
 * text.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public short value;

    public static final UnsignedShort fromShort(short value) {
        UnsignedShort unsignedShort = new UnsignedShort();
        unsignedShort.value = value;
        return unsignedShort;
    }

    public static String format(short value) {
        // Masking with 0xffff turns (short) -1 into 65535 instead of -1.
        return String.valueOf(value & 0xffff);
    }

    @Override
    public final int compareTo(Object o) {
        short other = ((UnsignedShort) o).value;
        // Comparing masked values orders by unsigned size, so (short) -1, which is 65535, sorts
        // after 1.
        return Integer.compare(this.value & 0xffff, other & 0xffff);
    }

    @Override
    public final boolean equals(Object o) {
        short value = this.value;
        // Raw bits are compared; this agrees with compareTo because the mask maps each short to a
        // distinct unsigned value.
        return o instanceof UnsignedShort && value == ((UnsignedShort) o).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(value);
    }

    @Override
    public final String toString() {
        return format(value);
    }
}
