package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * Material 3's indeterminate circular progress indicator, colors as packed longs and widths in dp
 * as floats; 0 takes the default (strokeCap 1 round, 2 square, 3 butt). The indeterminate indicator
 * has no gap, so gapSize is not used.
 */
object LoadingIndicator {
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier? = null,
        color: Long = 0L,
        strokeWidth: Float = 0f,
        trackColor: Long = 0L,
        strokeCap: Int = 0,
        gapSize: Float = 0f,
    ) {
        CircularProgressIndicator(
            modifier ?: Modifier,
            if (color == 0L) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            if (strokeWidth == 0f) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            if (trackColor == 0L) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            when (strokeCap) {
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                3 -> StrokeCap.Butt
                else -> ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            },
        )
    }
}
