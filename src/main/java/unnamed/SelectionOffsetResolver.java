/*
 * Snaps a selection handle's offset to a word edge on the current line and returns it through
 * arguments.toResult.
 */
package unnamed;

public final class SelectionOffsetResolver implements CipherProvider2 {
    public int offset;
    public int previousOffset;
    public LayoutInfo layoutInfo;
    public LazyIntValue currentLine;
    public Arguments arguments;

    @Override
    public final Object resolve() {
        Arguments arguments = this.arguments;
        TextState textState = (TextState) arguments.layout;
        int offset = this.offset;
        int previousOffset = this.previousOffset;
        LayoutInfo layoutInfo = this.layoutInfo;
        int line = ((Number) this.currentLine.getValue()).intValue();
        boolean isStartHandle = layoutInfo.isStartHandle;
        boolean crossed = layoutInfo.getCrossStatus() == CrossStatus.CROSSED;
        long wordBoundary = textState.getWordBoundary(offset);
        ParagraphLayout paragraphs = textState.paragraphs;
        // start and end are packed into the high and low 32 bits
        int wordStart = (int) (wordBoundary >> 32);
        int lineCount = paragraphs.lineCount;
        // A word edge on another line is replaced by that line's start, or by the last line's
        // start when line is past the end. The word end is clamped the same way using line ends.
        if (paragraphs.getLineForOffset(wordStart) != line) {
            if (line >= lineCount) {
                wordStart = textState.getLineStart(lineCount - 1);
            } else {
                wordStart = textState.getLineStart(line);
            }
        }
        int wordEnd = (int) (wordBoundary & 0xffffffffL);
        if (paragraphs.getLineForOffset(wordEnd) != line) {
            if (line >= lineCount) {
                wordEnd = paragraphs.getLineEnd(lineCount - 1, false);
            } else {
                wordEnd = paragraphs.getLineEnd(line, false);
            }
        }
        // If one edge matches previousOffset, the other edge is returned.
        if (wordStart == previousOffset) {
            return arguments.toResult(wordEnd);
        }
        if (wordEnd == previousOffset) {
            return arguments.toResult(wordStart);
        }
        // Example: a word from 10 to 15, offset 12, previousOffset 7. An uncrossed start handle
        // gets 10, because 12 > 15 fails. An uncrossed end handle gets 15, because 12 >= 10 holds.
        return arguments.toResult((isStartHandle ^ crossed ? offset > wordEnd : offset >= wordStart) ? wordEnd : wordStart);
    }
}
