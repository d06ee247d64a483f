/*
 * Finds paragraph ranges in the base class's text, where runs of newlines separate paragraphs. A
 * boundary is a position right after a non-newline character that is followed by a newline or by
 * the end of the text. paragraphRangeAtOrAfter skips newlines forward and extends the range to the
 * next boundary. paragraphRangeStartingAt backs over newlines and scans back to the paragraph
 * start. Both return null for empty text and for positions with no paragraph.
 */
package unnamed;

public final class ParagraphBoundaryIterator extends BoundaryIteratorBase {
    public static ParagraphBoundaryIterator current;

    @Override
    public final int[] paragraphRangeAtOrAfter(int i) {
        int length = getText().length();
        if (length > 0 && i < length) {
            if (i < 0) {
                i = 0;
            }
            // The inner test is true whenever charAt(i) is a newline, so this loop only skips
            // newlines. For example, text "\n\nab" from 0 starts at 2 and yields the range 2 to 4.
            while (i < length && getText().charAt(i) == '\n'
                    && (getText().charAt(i) == '\n' || (i != 0 && getText().charAt(i - 1) != '\n'))) {
                i++;
            }
            if (i < length) {
                int i2 = i + 1;
                while (i2 < length && !isParagraphBoundary(i2)) {
                    i2++;
                }
                return rangeOf(i, i2);
            }
        }
        return null;
    }

    @Override
    public final int[] paragraphRangeStartingAt(int i) {
        int length = getText().length();
        if (length <= 0 || i <= 0) {
            return null;
        }
        if (i > length) {
            i = length;
        }
        while (i > 0 && getText().charAt(i - 1) == '\n' && !isParagraphBoundary(i)) {
            i--;
        }
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        // The scan stops at the first position that is not a newline and follows a newline, or at
        // 0. For example, "ab\ncd" with i 5 yields 3 to 5.
        while (i2 > 0 && (getText().charAt(i2) == '\n' || (i2 != 0 && getText().charAt(i2 - 1) != '\n'))) {
            i2--;
        }
        return rangeOf(i2, i);
    }

    public final boolean isParagraphBoundary(int i) {
        // Position 0 is never a boundary.
        return i > 0 && getText().charAt(i - 1) != '\n' && (i == getText().length() || getText().charAt(i) == '\n');
    }

    public ParagraphBoundaryIterator(byte b) {
        super(b);
    }
}
