package unnamed

import kotlinx.coroutines.CoroutineScope

// Packs both coordinates into one offset value (x in the high 32 bits, y in the low 32 bits).
internal fun TransformNode.setOffset(offsetX: Float, offsetY: Float): suspend CoroutineScope.() -> Unit = {
    offsetBy(state, (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL))
}
