/*
 * Boxes a byte whose eight bits are read as unsigned. equals and hashCode use the raw byte, which
 * agrees with unsigned equality because the mapping is one to one. Ordering and text go through
 * the 0xff mask.
 */
package unnamed;

/**
 * The 8 bits are read as unsigned: format and compareTo treat (byte) -1 as 255, above 1.
 */
public final class UByte implements Comparable {
    public byte value;

    public static String format(byte value) {
        // The mask widens without sign extension: (byte) -128 gives 128 and (byte) -1 gives 255.
        return String.valueOf(value & 0xff);
    }

    @Override
    public final int compareTo(Object o) {
        return Integer.compare(this.value & 0xff, ((UByte) o).value & 0xff);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof UByte && this.value == ((UByte) o).value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(value);
    }

    @Override
    public final String toString() {
        return format(value);
    }
}
