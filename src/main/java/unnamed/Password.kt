package unnamed

/** A passphrase typed by the user, held as chars so it can be wiped after use. */
class Password(@JvmField var chars: CharArray) {
    fun matches(other: Password): Boolean = chars.contentEquals(other.chars)

    /** Zeroes the chars and leaves an empty passphrase. */
    fun clear() {
        chars.fill('\u0000')
        chars = CharArray(0)
    }
}
