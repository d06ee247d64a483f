package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Material 3 Text as the composables call it: fourteen values, the composer, two changed words
 * and a defaults mask. Zero and null values take Material's defaults (see MaterialTexts.text).
 * softWrap has no unset value: the text wraps when it is true or when its defaults bit (12,
 * Material's position) is set.
 */
public final class TextComposable {
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        boolean wrap = softWrap || (defaults & (1 << 12)) != 0;
        MaterialTexts.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign,
                lineHeight, overflow, wrap, maxLines, minLines, style, composer, changed, changed1);
    }
}
