/*
 * Sends the user's approve or reject decision for a waiting request. An ApprovalCall is run
 * through ApprovalService.runInContext to get bytes. The gateway then signs those bytes behind a
 * prompt built from a label and the request's op and credential. Only when a signature comes back
 * is an ApprovalReply carrying it run.
 */
package unnamed

import io.privkey.keep.uniffi.ApprovalRequest

class ApprovalSender(
	val requestHolder : WaitingRequest,
	val gateway       : ApprovalService,
	val approved      : Boolean,
	val approveLabel  : String,
	val rejectLabel   : String,
	val detail        : String,
	val handler       : CipherAction
) {

	suspend fun send() {

		val request   : ApprovalRequest = this.requestHolder.request
		val requestId : String          = request.requestId

		val call: ApprovalCall = ApprovalCall(1.toByte())
		call.service   = this.gateway
		call.requestId = requestId
		call.approved  = this.approved

		val allowedBytes : ByteArray  = ApprovalService.runInContext(call) as ByteArray
		// Example: op "sign" and credential "abc" give the message "sign · abc".
		val message      : String     = ListOps.joinToString(ArrayCopy.toList(arrayOf(request.op, request.credential)), " \u00b7 ", null, null, null, 62)
		val label        : String     = if (this.approved) this.approveLabel else this.rejectLabel
		val signature    : ByteArray? = this.gateway.signDigest(allowedBytes, SingleCallSuspension(this.handler, label, message, null, 2.toByte())) as ByteArray?

		if (signature != null) {
			// With a null signature no reply is run and send returns without error.
			val reply: ApprovalReply = ApprovalReply(0.toByte())
			reply.service   = this.gateway
			reply.requestId = requestId
			reply.approved  = this.approved
			reply.signature = signature
			ApprovalService.runInContext(reply)
		}
	}
}
