package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Material 3 Text with colors and sizes as packed longs, for TextComposable. */
object MaterialTexts {
    /**
     * A color of 0 and an unspecified size take the style's; overflow 2 ellipsizes, 3 is visible
     * and any other clips; maxLines 0 is unlimited and minLines 0 is one line; a null modifier or
     * style takes the default.
     */
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String,
        modifier: Modifier?,
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textAlign: TextAlign?,
        lineHeight: TextUnit,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
    ) {
        Text(
            text,
            modifier ?: Modifier,
            if (color.value == 0UL) Color.Unspecified else color,
            fontSize,
            null,
            fontWeight,
            fontFamily,
            letterSpacing,
            null,
            textAlign,
            lineHeight,
            when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap,
            if (maxLines == 0) Int.MAX_VALUE else maxLines,
            if (minLines == 0) 1 else minLines,
            {},
            style ?: LocalTextStyle.current,
        )
    }
}
