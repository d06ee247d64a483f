/*
 * Pairs an inverted flag with a level stored as a byte; the two factories build the plain and
 * inverted forms.
 */
package unnamed;

public final class BoolByte {
    public final boolean inverted;
    public final byte level;

    public BoolByte(boolean inverted, int level) {
        this.inverted = inverted;
        // The cast keeps only the low 8 bits, so a level of 300 is stored as 44.
        this.level = (byte) level;
    }

    public static BoolByte notInverted(int level) {
        return new BoolByte(false, level);
    }

    public static BoolByte inverted(int level) {
        return new BoolByte(true, level);
    }
}
