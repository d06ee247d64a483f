package io.privkey.keep.uniffi

/**
 * What discarding a lost share did. Only Discarded carries data.
 */
sealed class QuarantineDiscard {
    data class Discarded(val clearedActivePointer: Boolean) : QuarantineDiscard() {
        companion object
    }

    object Readable : QuarantineDiscard()
    object Unverified : QuarantineDiscard()
    object NotSetAside : QuarantineDiscard()

    companion object
}
