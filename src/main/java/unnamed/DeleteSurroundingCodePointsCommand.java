/*
 * Text-edit command that deletes a number of code points before the selection start and after the
 * selection end of a buffer. apply first measures each side in UTF-16 units, counting a surrogate
 * pair as one step and clamping at the text bounds. It then deletes the after range before the
 * before range.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements TextEditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingCodePointsCommand(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
        if (i < 0 || i2 < 0) {
            // The fields are assigned before this check runs.
            ArgumentChecks.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i + " and " + i2 + " respectively.");
        }
    }

    @Override
    public final void apply(x41 buffer) {
        // Lengths are in code points; count UTF-16 units so surrogate pairs are removed whole.
        int afterIndex = 0;
        int beforeChars = 0;
        for (int step = 0; step < this.lengthBeforeCursor; step++) {
            int next = beforeChars + 1;
            int selectionStart = buffer.selectionStart;
            // Clamps at the text start. For example, with selectionStart 1 and 3 code points
            // asked, the first step finds 1 <= 1 and takes just 1 unit.
            if (selectionStart <= next) {
                beforeChars = selectionStart;
                break;
            }
            // Looks at the pair ending just before the units already counted. Example: with "a"
            // followed by a surrogate pair and the cursor at 3, the first step reads indices 1 and
            // 2, finds a pair, and counts 2 units.
            char lead = buffer.charAt(selectionStart - next - 1);
            char trail = buffer.charAt(buffer.selectionStart - next);
            if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) {
                beforeChars += 2;
            } else {
                beforeChars = next;
            }
        }
        int afterChars = 0;
        for (; afterIndex < this.lengthAfterCursor; afterIndex++) {
            int next = afterChars + 1;
            int selectionEnd = buffer.selectionEnd;
            TextContent text = (TextContent) buffer.text;
            // Clamps at the text end by taking every unit left after selectionEnd.
            if (selectionEnd + next >= text.length()) {
                afterChars = text.length() - buffer.selectionEnd;
                break;
            }
            // Reads the unit at selectionEnd plus the count so far, and the unit after it, to
            // detect a pair.
            char lead = buffer.charAt(buffer.selectionEnd + next - 1);
            char trail = buffer.charAt(buffer.selectionEnd + next);
            if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) {
                afterChars += 2;
            } else {
                afterChars = next;
            }
        }
        int selectionEnd = buffer.selectionEnd;
        // Deleting the after range first leaves all indices before the cursor untouched;
        // selectionStart is read again only after that delete.
        buffer.delete(selectionEnd, afterChars + selectionEnd);
        int selectionStart = buffer.selectionStart;
        buffer.delete(selectionStart - beforeChars, selectionStart);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand deleteSurroundingCodePointsCommand = (DeleteSurroundingCodePointsCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingCodePointsCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingCodePointsCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Example: lengths (2, 1) hash to 2 * 31 + 1 = 63.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return HashUtil.join("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
    }
}
