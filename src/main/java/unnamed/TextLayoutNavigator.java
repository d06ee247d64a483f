/*
 * Computes text ranges that reach one visible height away from an offset. The height comes from
 * the text node's bounds, and line metrics come from layoutResult. getLeadingRange reaches
 * downward from the offset and getTrailingRange reaches upward. Both use getLineBoundary to pick
 * the line offsets that bound the range. Both return null for empty text, out-of-range offsets, or
 * when reading the bounds throws IllegalStateException. node and layoutResult must be set before
 * use, and every read of layoutResult re-checks it and throws through throwUninitializedProperty
 * when it is null.
 */
package unnamed;

public final class TextLayoutNavigator extends CursorNavigator {
    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;
    public TextNode node;
    public StateValue layoutResult;
    public static TextLayoutNavigator cachedInstance;

    /** Returns the start or the last offset of the given line, depending on the paragraph direction at its start. */
    public final int getLineBoundary(int i, ResolvedTextDirection direction) {
        StateValue layoutResult = this.layoutResult;
        if (layoutResult == null) {
            KeepUiKt.throwUninitializedProperty("layoutResult");
            throw null;

        }
        int lineStart = layoutResult.getLineStart(i);
        StateValue layoutResult2 = this.layoutResult;
        if (layoutResult2 == null) {
            KeepUiKt.throwUninitializedProperty("layoutResult");
            throw null;

        }
        ResolvedTextDirection paragraphDirection = layoutResult2.getParagraphDirection(lineStart);
        StateValue layoutResult3 = this.layoutResult;
        // The result is the line start when the requested direction differs from the paragraph's
        // direction, and the last offset otherwise. Example: for an Ltr paragraph, asking with Rtl
        // gives the start and asking with Ltr gives the last offset.
        if (direction != paragraphDirection) {
            if (layoutResult3 == null) {
                KeepUiKt.throwUninitializedProperty("layoutResult");
                throw null;
            }
            return layoutResult3.getLineStart(i);
        }
        if (layoutResult3 == null) {
            KeepUiKt.throwUninitializedProperty("layoutResult");
            throw null;
        }
        // The result is one less than getLineEnd. Example: a line whose end is reported as 10
        // yields 9.
        return layoutResult3.lineLayout.getLineEnd(i, false) - 1;

    }

    @Override
    public final int[] getLeadingRange(int i) {
        // Text must be non-empty and i must be below the length. Otherwise the result is null.
        if (getText().length() > 0 && i < getText().length()) {
            int roundToInt;
            try {
                TextNode n = this.node;
                if (n == null) {
                    KeepUiKt.throwUninitializedProperty("node");
                    throw null;
                }
                Rect2 bounds = n.getBounds();
                // The rounded height of the node's bounds is the distance to move down. If reading
                // the bounds throws IllegalStateException, the result is null.
                roundToInt = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException unused) {
                return null;
            }
            // A negative offset is clamped to 0.
            if (i <= 0) {
                i = 0;
            }
            StateValue layoutResult = this.layoutResult;
            if (layoutResult == null) {
                KeepUiKt.throwUninitializedProperty("layoutResult");
                throw null;
            }
            int line = layoutResult.lineLayout.getLineForOffset(i);
            StateValue layoutResult2 = this.layoutResult;
            if (layoutResult2 == null) {
                KeepUiKt.throwUninitializedProperty("layoutResult");
                throw null;
            }
            // The target y is the top of the offset's line plus the visible height.
            float lineTop = layoutResult2.lineLayout.getLineTop(line) + roundToInt;
            StateValue layoutResult3 = this.layoutResult;
            if (layoutResult3 == null) {
                KeepUiKt.throwUninitializedProperty("layoutResult");
                throw null;
            }
            LineLayout lines = layoutResult3.lineLayout;
            float lastLineTop = lines.getLineTop(lines.lineCount - 1);
            StateValue layoutResult4 = this.layoutResult;
            int endLine;
            // Above the last line's top, the target is the line at that y. Otherwise it is
            // lineCount. The decrement below then picks the line before it, or the last line.
            if (lineTop < lastLineTop) {
                if (layoutResult4 == null) {
                    KeepUiKt.throwUninitializedProperty("layoutResult");
                    throw null;
                }
                endLine = layoutResult4.lineLayout.getLineForVerticalPosition(lineTop);
            } else {
                if (layoutResult4 == null) {
                    KeepUiKt.throwUninitializedProperty("layoutResult");
                    throw null;
                }
                endLine = layoutResult4.lineLayout.lineCount;
            }
            endLine--;
            return getRange(i, getLineBoundary(endLine, ltrDirection) + 1);
        }
        return null;

    }

    @Override
    public final int[] getTrailingRange(int i) {
        // Text must be non-empty and i must be above 0. Otherwise the result is null.
        if (getText().length() > 0 && i > 0) {
            int roundToInt;
            try {
                TextNode n = this.node;
                if (n == null) {
                    KeepUiKt.throwUninitializedProperty("node");
                    throw null;
                }
                Rect2 bounds = n.getBounds();
                roundToInt = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException unused) {
                return null;
            }
            int length = getText().length();
            // Offsets past the end are clamped to the text length.
            if (length <= i) {
                i = length;
            }
            StateValue layoutResult = this.layoutResult;
            if (layoutResult == null) {
                KeepUiKt.throwUninitializedProperty("layoutResult");
                throw null;
            }

            int line = layoutResult.lineLayout.getLineForOffset(i);
            StateValue layoutResult2 = this.layoutResult;
            if (layoutResult2 == null) {
                KeepUiKt.throwUninitializedProperty("layoutResult");
                throw null;
            }
            // The target y is the top of the offset's line minus the visible height.
            float startOfLine = layoutResult2.lineLayout.getLineTop(line) - roundToInt;
            int startLine;
            if (startOfLine > 0.0f) {

                StateValue layoutResult3 = this.layoutResult;
                if (layoutResult3 == null) {
                    KeepUiKt.throwUninitializedProperty("layoutResult");
                    throw null;
                }

                startLine = layoutResult3.lineLayout.getLineForVerticalPosition(startOfLine);
            } else {

                startLine = 0;
            }
            if (i == getText().length() && startLine < line) {
                startLine++;
            }
            // Asking with Rtl returns the line start for an Ltr paragraph and the last offset for
            // an Rtl one.
            return getRange(getLineBoundary(startLine, rtlDirection), i);
        }
        return null;

    }

    /**
     * kind is passed unchanged to CursorNavigator.
     */
    public TextLayoutNavigator(byte kind) {
        super(kind);
    }
}
