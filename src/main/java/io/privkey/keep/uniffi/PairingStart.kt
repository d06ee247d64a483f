/*
 * Pairs a fingerprint string with a digest byte array, overriding equality, hashing and printing
 * so the array is handled by content rather than by reference.
 */
package io.privkey.keep.uniffi

/**
 * Result of starting a pairing: fingerprint and digest.
 */
data class PairingStart(
    var fingerprint: String,
    var digest: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairingStart) return false

        if (fingerprint != other.fingerprint) return false
        if (!digest.contentEquals(other.digest)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fingerprint.hashCode()
        // Equal fingerprints with byte-for-byte equal digests give equal hashes, consistent with
        // equals.
        result = 31 * result + digest.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PairingStart(fingerprint=$fingerprint, digest=${digest.contentToString()})"
    }
    companion object
}
