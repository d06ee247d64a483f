package unnamed

/** Yields the extra values, then the indices of the set bits of both masks, counted from the first index. */
class BitmaskLongEmitter(private val source: SegmentKind) {
    /**
     * Low-mask bits map to base..base+63 and high-mask bits to base+64..base+127; e.g. lowMask
     * 0b101 with base 10 yields 10 and 12.
     */
    suspend fun SequenceScope<Long>.emitAll() {
        val m0 = source.highMask
        val base = source.firstIndex
        val m2 = source.lowMask
        source.extraValues?.forEach { yield(it) }
        for (bit in 0..63) { if (m2 and (1L shl bit) != 0L) yield(base + bit) }
        for (bit in 0..63) { if (m0 and (1L shl bit) != 0L) yield(base + bit + 64L) }
    }
}
