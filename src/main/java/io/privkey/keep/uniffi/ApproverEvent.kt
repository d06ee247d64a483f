package io.privkey.keep.uniffi

/**
 * Sealed, so a `when` over events can be exhaustive without an else branch, and adding a case
 * stops such `when` expressions compiling until it is handled.
 */
sealed class ApproverEvent {
    /**
     * This and each case's empty companion give companion extension functions a receiver.
     */
    companion object

    data class Paired(
        val fingerprint: String
    ) : ApproverEvent() {

        companion object

    }

    data class Request(
        val request: ApprovalRequest
    ) : ApproverEvent() {

        companion object

    }

    data class Outcome(
        val requestId: String,
        val outcome: String
    ) : ApproverEvent() {

        companion object

    }

    data class RequestExpired(
        val requestId: String
    ) : ApproverEvent() {

        companion object

    }

    data class RequestRefused(
        val reason: String
    ) : ApproverEvent() {

        companion object

    }

    data class Alert(
        @get:JvmName("getSeq_s_VKNKU") val seq: ULong,
        val message: String
    ) : ApproverEvent() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(seq: Long, message: String, marker: Nothing?) :
            this(seq.toULong(), message)


        companion object

    }

    /**
     * A freeze state: either every credential is frozen (`allFrozen`) or the
     * ones listed in `frozenCredentials` are.
     */
    data class Anchor(
        @get:JvmName("getEpoch_s_VKNKU") val epoch: ULong,
        val allFrozen: Boolean,
        val frozenCredentials: List<String>,
        @get:JvmName("getAuditSeq_s_VKNKU") val auditSeq: ULong
    ) : ApproverEvent() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(epoch: Long, allFrozen: Boolean, frozenCredentials: List<String>, auditSeq: Long, marker: Nothing?) :
            this(epoch.toULong(), allFrozen, frozenCredentials, auditSeq.toULong())


        companion object

    }

    /**
     * A pairing handshake was refused; carries the reason, whether it ended,
     * and the approver's key.
     */
    data class PairingRefused(
        val reason: String,
        val ended: Boolean,
        val approverKey: ByteArray
    ) : ApproverEvent() {

        /**
         * Since approverKey is a ByteArray, the generated equals and hashCode compare it by
         * reference, not by content.
         */
        companion object

    }
}
