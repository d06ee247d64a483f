/*
 * Formats a numeric field read from the shared bits: appendFormatted combines the field, lets the
 * subclass append via appendDigits, then appends the normalized value zero-padded.
 */
package unnamed;

public abstract class BaseDigitWriter extends BaseEncoder {
    public BaseDigitWriter(BitArray bitArray) {
        super(bitArray);
    }

    public abstract void appendDigits(int i, StringBuilder sb);

    /**
     * By default keeps the last five decimal digits.
     */
    public int normalize(int i) {
        return i % 100000;
    }

    public final void appendFormatted(StringBuilder sb, int startIndex, int width) {
        int normalized = NumberCalc.combine(startIndex, width, (BitArray) ((NumberCalc) this.calc).bits);
        appendDigits(normalized, sb);
        int value = normalize(normalized);
        int divisor = 100000;
        // Adds a '0' for each divisor from 100000 down to 10 that exceeds the value. Example: 42
        // gives "000042", and any value 0..99999 comes out six digits long.
        for (int length = 0; length < 5; length++) {
            if (value / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
        }
        sb.append(value);
    }
}
