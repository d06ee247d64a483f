package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.privkey.keep.uniffi.AnnouncedXpubInfo
import io.privkey.keep.uniffi.DescriptorCallbacks
import io.privkey.keep.uniffi.DescriptorProposal

/**
 * The app's descriptor callbacks, registered on the core: the proposals it hands over wait here
 * for the wallet screen to approve or reject them, and the last session's end is kept.
 */
class WalletDescriptorCallbackImpl : DescriptorCallbacks {
    val proposals = mutableStateListOf<DescriptorProposal>()
    /** The external descriptor of the last session agreed */
    var completed by mutableStateOf<String?>(null)
    /** The core's error for the last session that failed */
    var failed by mutableStateOf<String?>(null)

    override fun onProposed(sessionId: String) {}

    override fun onContributionNeeded(proposal: DescriptorProposal) {
        proposals.add(proposal)
    }

    override fun onContributed_i8woANY(sessionId: String, shareIndex: Short) {}

    override fun onComplete(sessionId: String, externalDescriptor: String, internalDescriptor: String) {
        proposals.removeAll { it.sessionId == sessionId }
        completed = externalDescriptor
    }

    override fun onFailed(sessionId: String, error: String) {
        proposals.removeAll { it.sessionId == sessionId }
        failed = error
    }

    override fun onXpubAnnounced_vckuEUM(shareIndex: Short, xpubs: List<AnnouncedXpubInfo>) {}
}
