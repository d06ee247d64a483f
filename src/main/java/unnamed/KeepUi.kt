@file:JvmName("KeepUiKt")

package unnamed

/** A 32-bit ARGB color as Compose packs it: the ARGB bits in the upper half of the long. */
fun shiftToUpperBits(argb: Long): Long = argb shl 32
