package unnamed

import io.privkey.keep.uniffi.QuarantineDiscard
import javax.crypto.Cipher

class QuarantineDiscardJob(val owner: KeepDatabaseHolder, val cipher: Cipher, val keyName: String) {

	suspend operator fun invoke(): QuarantineDiscard {

		val request: KeepActionContinuation = KeepActionContinuation(0.toByte())
		request.holder  = this.owner
		request.keyName = this.keyName

		val discard: QuarantineDiscard = this.owner.probeDecrypt(this.cipher, request) as QuarantineDiscard

		// Only a Discarded result clears the busy set, drops the relay config and notifies; the
		// other outcomes return unchanged.
		return when (discard) {
			is QuarantineDiscard.Discarded -> {
				this.owner.busy.clear()
				// a failure to drop the relay config is ignored
				runCatching { this.owner.database.deleteRelayConfig(this.keyName) }
				this.owner.eventSink.notifyChanged()
				discard
			}
			QuarantineDiscard.Readable, QuarantineDiscard.Unverified, QuarantineDiscard.NotSetAside -> discard
		}
	}
}
