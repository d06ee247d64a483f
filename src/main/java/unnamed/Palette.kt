/*
 * Reads six ColorScheme roles once at construction and stores them as packed colour longs.
 */
package unnamed

import androidx.compose.material3.ColorScheme

/** A colour scheme's roles as packed colour values. */
class Palette(scheme: ColorScheme) {
    /**
     * Color.value is the packed ULong; toLong keeps its bits, so a stored value may be negative.
     */
    @JvmField val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val primaryContainer: Long = scheme.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer: Long = scheme.onPrimaryContainer.value.toLong()
    @JvmField val errorContainer: Long = scheme.errorContainer.value.toLong()
    @JvmField val onErrorContainer: Long = scheme.onErrorContainer.value.toLong()
    @JvmField val error: Long = scheme.error.value.toLong()
}
