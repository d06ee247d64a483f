/*
 * Asks the share manager to discard a quarantined key. Only on Discarded does it clear recrypt
 * candidates, try to delete the key's relay config and report the result. Every other outcome is
 * returned unchanged.
 */
package unnamed

import io.privkey.keep.uniffi.QuarantineDiscard
import javax.crypto.Cipher

class QuarantineDiscardJob(val owner: KeepShareManager, val cipher: Cipher, val keyName: String) {

	suspend operator fun invoke(): QuarantineDiscard {

		val discard: QuarantineDiscard = this.owner.discardQuarantine(this.cipher, this.keyName)

		return when (discard) {
			is QuarantineDiscard.Discarded -> {
				this.owner.recryptCandidateIds.clear()
				// a failure to drop the relay config is ignored
				runCatching { this.owner.keepMobile.deleteRelayConfig(this.keyName) }
				this.owner.reportResult()
				discard
			}
			QuarantineDiscard.Readable, QuarantineDiscard.Unverified, QuarantineDiscard.NotSetAside -> discard
		}
	}
}
