/*
 * Finds character-boundary and word ranges in text for cursor movement, using the java.text
 * BreakIterator held in iterator. A mode of 0 walks raw break boundaries. Any other mode returns
 * only ranges that start on a letter or digit and end at a word end. setText pushes each new text
 * into that same iterator, so text and boundaries stay in step, and every range query reads it.
 * Every query and setText throw until an iterator has been assigned. Each range is built by
 * getRange from a start and an end offset.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextSegmenter extends CursorNavigator {
    public static TextSegmenter characterInstance;
    public BreakIterator iterator;
    public final byte mode;
    public static TextSegmenter wordInstance;

    public TextSegmenter(byte b) {
        super((byte) 1);
        this.mode = b;
    }

    /**
     * True only when i lies inside the text and the code point starting there is a letter or
     * digit; a negative or past-the-end i gives false.
     */
    public final boolean isWordChar(int i) {
        if (i >= 0) {
            if (i < getText().length() && Character.isLetterOrDigit(getText().codePointAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the character before i is a word char and i is either the end of the text or on a
     * non-word char. Example: in "ab c", i = 2 gives true, while i = 1 gives false because 'b' at
     * 1 is still a word char.
     */
    public final boolean isWordEnd(int i) {
        return i > 0 && isWordChar(i + (-1)) && (i == getText().length() || !isWordChar(i));
    }

    @Override
    public final int[] nextRange(int i) {
        switch (this.mode) {
            case 0:
                // Returns null for empty text or a start at or past the end; a negative start is
                // clamped to 0.
                int iLength = getText().length();
                if (iLength <= 0 || i >= iLength) {
                    return null;
                }
                if (i < 0) {
                    i = 0;
                }
                // Moves forward from i to the first break boundary, then returns the range up to
                // the next boundary, or null when none remains. Example: with boundaries at 0, 1,
                // 2 and 3 and i = 1, position 1 is a boundary, following gives 2, and the range is
                // 1 to 2.
                while (true) {
                    BreakIterator breakIterator = this.iterator;
                    // Every read of iterator checks for null and throws through
                    // KeepUiKt.throwUninitializedProperty.
                    if (breakIterator == null) {
                        KeepUiKt.throwUninitializedProperty("impl");
                        throw null;
                    }
                    if (breakIterator.isBoundary(i)) {
                        BreakIterator breakIterator2 = this.iterator;
                        if (breakIterator2 == null) {
                            KeepUiKt.throwUninitializedProperty("impl");
                            throw null;
                        }
                        int iFollowing = breakIterator2.following(i);
                        if (iFollowing == -1) {
                            return null;
                        }
                        return getRange(i, iFollowing);
                    }
                    BreakIterator breakIterator3 = this.iterator;
                    if (breakIterator3 == null) {
                        KeepUiKt.throwUninitializedProperty("impl");
                        throw null;
                    }
                    i = breakIterator3.following(i);
                    if (i == -1) {
                        return null;
                    }
                }
            default:
                if (getText().length() <= 0 || i >= getText().length()) {
                    return null;
                }
                if (i < 0) {
                    i = 0;
                }
                // skip forward until the position sits on a letter or digit
                while (!isWordChar(i) && (!isWordChar(i) || (i != 0 && isWordChar(i - 1)))) {
                    BreakIterator breakIterator4 = this.iterator;
                    if (breakIterator4 == null) {
                        KeepUiKt.throwUninitializedProperty("impl");
                        throw null;
                    }
                    i = breakIterator4.following(i);
                    if (i == -1) {
                        return null;
                    }
                }
                BreakIterator breakIterator5 = this.iterator;
                if (breakIterator5 == null) {
                    KeepUiKt.throwUninitializedProperty("impl");
                    throw null;
                }
                // The range ends at the next boundary, but null is returned when that boundary is
                // not a word end. Example: in "hi there" with boundaries at 0, 2, 3 and 8 and i =
                // 0, following gives 2, isWordEnd(2) holds, and the range is 0 to 2.
                int iFollowing2 = breakIterator5.following(i);
                if (iFollowing2 == -1 || !isWordEnd(iFollowing2)) {
                    return null;
                }
                return getRange(i, iFollowing2);
        }
    }

    @Override
    public final int[] previousRange(int i) {
        switch (this.mode) {
            case 0:
                // Returns null for empty text or an i at or before 0; an i beyond the end is
                // clamped to the length.
                int iLength = getText().length();
                if (iLength <= 0 || i <= 0) {
                    return null;
                }
                if (i > iLength) {
                    i = iLength;
                }
                // Mirror of the forward walk: moves back to a boundary, then returns the range
                // from the preceding boundary up to it. Example: with boundaries at 0, 1, 2 and 3
                // and i = 3, the range is 2 to 3.
                while (true) {
                    BreakIterator breakIterator = this.iterator;
                    if (breakIterator == null) {
                        KeepUiKt.throwUninitializedProperty("impl");
                        throw null;
                    }
                    if (breakIterator.isBoundary(i)) {
                        BreakIterator breakIterator2 = this.iterator;
                        if (breakIterator2 == null) {
                            KeepUiKt.throwUninitializedProperty("impl");
                            throw null;
                        }
                        int iPreceding = breakIterator2.preceding(i);
                        if (iPreceding == -1) {
                            return null;
                        }
                        return getRange(iPreceding, i);
                    }
                    BreakIterator breakIterator3 = this.iterator;
                    if (breakIterator3 == null) {
                        KeepUiKt.throwUninitializedProperty("impl");
                        throw null;
                    }
                    i = breakIterator3.preceding(i);
                    if (i == -1) {
                        return null;
                    }
                }
            default:
                int iLength2 = getText().length();
                if (iLength2 <= 0 || i <= 0) {
                    return null;
                }
                if (i > iLength2) {
                    i = iLength2;
                }
                while (true) {
                    // step back until the position follows a letter or digit or ends a word
                    if (i > 0 && !isWordChar(i - 1) && !isWordEnd(i)) {
                        BreakIterator breakIterator4 = this.iterator;
                        if (breakIterator4 == null) {
                            KeepUiKt.throwUninitializedProperty("impl");
                            throw null;
                        }
                        i = breakIterator4.preceding(i);
                        if (i == -1) {
                            return null;
                        }
                    } else {
                        BreakIterator breakIterator5 = this.iterator;
                        if (breakIterator5 == null) {
                            KeepUiKt.throwUninitializedProperty("impl");
                            throw null;
                        }
                        // The range is kept only when the preceding boundary starts a word,
                        // meaning it sits on a word char at offset 0 or right after a non-word
                        // char. Example: in "hi there" with i = 8 and boundaries at 0, 2, 3 and 8,
                        // preceding gives 3, 't' follows a space, and the range is 3 to 8.
                        int iPreceding2 = breakIterator5.preceding(i);
                        if (iPreceding2 != -1 && isWordChar(iPreceding2) && (iPreceding2 == 0 || !isWordChar(iPreceding2 - 1))) {
                            return getRange(iPreceding2, i);
                        }
                        return null;
                    }
                }
        }
    }

    /**
     * Both modes store the text first, so if no iterator is assigned, the new text is already in
     * place when the exception is thrown.
     */
    public final void setText(String str) {
        switch (this.mode) {
            case 0:
                this.text = str;
                BreakIterator breakIterator = this.iterator;
                if (breakIterator != null) {
                    breakIterator.setText(str);
                    return;
                } else {
                    KeepUiKt.throwUninitializedProperty("impl");
                    throw null;
                }
            default:
                this.text = str;
                BreakIterator breakIterator2 = this.iterator;
                if (breakIterator2 != null) {
                    breakIterator2.setText(str);
                    return;
                } else {
                    KeepUiKt.throwUninitializedProperty("impl");
                    throw null;
                }
        }
    }
}
