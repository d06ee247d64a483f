package io.privkey.keep.uniffi

/**
 * Tamper-evidence status for the audit log's hash chain.
 */
sealed class Nip55ChainStatus {
    /** All hashes match — no tampering detected. */
    object Valid : Nip55ChainStatus()

    /**
     * A row's recomputed hash doesn't match its stored hash field.
     */
    data class Tampered(val entryId: Long) : Nip55ChainStatus() {
        /**
         * Tampered flags one row's own content; Broken below flags the link between adjacent rows.
         */
        companion object
    }

    /**
     * A row's stored `prev_hash` doesn't match the previous row's
     * stored `hash`.
     */
    data class Broken(val entryId: Long) : Nip55ChainStatus() {
        companion object
    }

    /**
     * The chain was found truncated at the given entry.
     */
    data class Truncated(val entryId: Long) : Nip55ChainStatus() {
        companion object
    }

    /**
     * The chain verified, but `legacyEntriesSkipped` legacy rows
     * were skipped and could not be verified.
     */
    data class PartiallyVerified(@get:JvmName("getLegacyEntriesSkipped_pVg5ArA") val legacyEntriesSkipped: UInt) : Nip55ChainStatus() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(legacyEntriesSkipped: Int, marker: Nothing?) :
            this(legacyEntriesSkipped.toUInt())

        companion object
    }

    /**
     * Empty companions let extensions be declared on each type's Companion; removing one breaks
     * any such extension.
     */
    companion object
}
