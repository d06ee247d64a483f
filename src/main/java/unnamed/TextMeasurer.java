/*
 * Measures the single-line width of a text for a paint and caches it. measureWidth measures only
 * while lastDesiredWidth is NaN; any other value is returned as the cached width. Otherwise it
 * asks BoringLayout once for metrics and falls back to Layout.getDesiredWidth on getDisplayText,
 * which builds and caches a copy keeping only metric-affecting character styles. Half a pixel is
 * added when padding spans are present or letter spacing is nonzero.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public CharSequence boringCharSequence;
    public StyledPaint textPaint;
    public byte textDirectionHeuristic;
    public float lastDesiredWidth;
    public float lastLineWidth;
    public BoringLayout.Metrics fallbackMetrics;
    public boolean hasQueriedBoringLayout;
    public CharSequence displayText;

    public final CharSequence getDisplayText() {
        CharSequence charSequence = this.displayText;
        if (charSequence == null) {
            CharSequence charSequence2 = boringCharSequence;
            // Only Spanned text that carries character styles can change here; any other sequence
            // is cached as is.
            if (charSequence2 instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence2;
                if (CommonUtils.hasSpan(spanned, CharacterStyle.class)) {
                    int length = charSequence2.length();
                    int i = 0;
                    CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        int count = spans.length;
                        SpannableString stripped = null;
                        // Removes spans that don't affect metrics, so they can't change the measured width.
                        for (; i < count; i++) {
                            CharacterStyle characterStyle = spans[i];
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                // The copy is made on the first span to remove, so text whose
                                // spans all affect metrics keeps the original object.
                                if (stripped == null) {
                                    stripped = new SpannableString(charSequence2);
                                }
                                stripped.removeSpan(characterStyle);
                            }
                        }
                        if (stripped != null) {
                            charSequence2 = stripped;
                        }
                    }
                }
            }
            this.displayText = charSequence2;
            return charSequence2;
        }
        return charSequence;
    }

    public final float measureWidth() {
        CharSequence charSequence = this.boringCharSequence;
        StyledPaint textPaint = this.textPaint;
        if (!Float.isNaN(this.lastDesiredWidth)) {
            return this.lastDesiredWidth;
        }
        // isBoring runs at most once. Its null result, which means the text is not boring, is
        // remembered through the flag as well.
        if (!this.hasQueriedBoringLayout) {
            this.fallbackMetrics = BoringLayout.isBoring(charSequence, textPaint, TextDirections.heuristicFor(textDirectionHeuristic), true, null);
            this.hasQueriedBoringLayout = true;
        }
        BoringLayout.Metrics metrics = this.fallbackMetrics;
        // The value -1 marks missing metrics, which sends the text down the desired-width path.
        // Math.ceil rounds up there, so 41.2 becomes 42.
        float width = metrics != null ? metrics.width : -1;
        if (width < 0.0f) {
            int length = getDisplayText().length();
            width = (float) Math.ceil(Layout.getDesiredWidth(getDisplayText(), 0, length, textPaint));
        }
        // A zero width gets no padding. With a padding span, half a pixel is added once and letter
        // spacing is not checked, so 42 becomes 42.5.
        if (width != 0.0f) {
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (CommonUtils.hasSpan(spanned, WidthPaddingSpan.class) || CommonUtils.hasSpan(spanned, SecondWidthPaddingSpan.class)) {
                    width += 0.5f;
                    this.lastDesiredWidth = width;
                    return width;
                }
            }
            if (textPaint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }
        // The width is cached here, so later calls return it until lastDesiredWidth is reset to
        // NaN.
        this.lastDesiredWidth = width;
        return width;
    }
}
