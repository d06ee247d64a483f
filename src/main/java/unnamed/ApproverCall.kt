package unnamed

/**
 * A blocking call on ApprovalService's approver handler, chosen by kind; receiver is the service
 * and argument the call's input. Kind 1 asks the approver handler for the attestation challenge of
 * the pairing named by the code.
 */
class ApproverCall(val kind: Byte) : ValueSupplier {
    var receiver: Any? = null
    var argument: Any? = null

    override fun get(): Any? {
        val service = receiver as ApprovalService
        return when (kind.toInt()) {
            1 -> service.approverHandler.pairingAttestationChallenge(argument as String)
            else -> throw IllegalArgumentException("no approver call of kind $kind")
        }
    }
}
