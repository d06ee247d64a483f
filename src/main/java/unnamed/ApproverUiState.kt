package unnamed

import io.privkey.keep.uniffi.ApproverStatus

/**
 * What the approver screen shows: the approver's status, the requests waiting for a decision and
 * the last start error.
 */
data class ApproverUiState(
    val status: ApproverStatus?,
    val requests: List<WaitingRequest>,
    val error: String?
)
