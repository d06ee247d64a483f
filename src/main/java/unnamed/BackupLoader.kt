/*
 * Imports a backup for one key. It marks the key in store, snapshots the repository's key set on
 * the IO dispatcher, authenticates the cipher, registers a CipherTask under the key, then runs
 * BackupImport on IO. On success the info goes to infoState, errorState is cleared and a toast is
 * shown. On failure it compares key sets to pick the failure message. The finally block releases
 * the key, drops its task and removes it from store whatever the outcome.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.util.Log
import android.widget.Toast
import io.privkey.keep.uniffi.BackupInfo
import io.privkey.keep.uniffi.KeepMobile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import kotlin.coroutines.cancellation.CancellationException

class BackupLoader(
	val store            : DialogState,
	val key              : String,
	val repository       : ShareManager,
	val cipher           : Cipher,
	val secret           : SecretBytes,
	val context          : Context,
	val successMessage   : String,
	val matchMessage     : String,
	val mismatchMessage  : String,
	val progress         : ProgressState,
	val retryLimit       : Int,
	val listener         : ValueSupplier,
	val activeKeys       : ConcurrentHashMap.KeySetView<*, *>,
	val cancelled        : AtomicBoolean,
	val handler          : Handler,
	val tag              : String,
	val title            : String,
	val callback         : CipherAction,
	val client           : KeepMobile,
	val relayUrl         : String,
	val infoState        : MutableStateHolder,
	val errorState       : MutableStateHolder
) {

	suspend fun load() {

		val bytes    : ByteArray = this.secret.bytes
		val tasks                = this.repository.pending
		var imported : Boolean   = false

		try {
			var previousKeys: Set<*>? = null

			try {
				this.store.add(this.key)
				// previousKeys stays null if anything before this listing throws, which later
				// forces changed to false.
				previousKeys = Coroutines.runOn(IoDispatcher.ioContext, KeyListing(this.repository, null, 0.toByte())) as Set<*>?

				ShareManager.authenticate(this.repository, this.key, this.cipher, CipherMode.ENCRYPT, 0L, null, null, 56)
				tasks.put(this.key, CipherTask(this.progress, this.retryLimit, this.listener, this.activeKeys, this.cancelled, this.handler, this.context, this.tag, this.title, this.callback, 1.toByte()))

				val info: BackupInfo = Coroutines.runOn(IoDispatcher.ioContext, BackupImport(this.repository, this.key, this.client, this.secret, this.relayUrl, null)) as BackupInfo
				imported = true
				// The secret bytes are wiped on every path: here, before rethrowing a
				// cancellation, or after a logged failure.
				ArrayCopy.wipe(bytes)

				val loaded: BackupLoaded = BackupLoaded()
				loaded.info = info
				this.infoState.setValue(loaded)
				this.errorState.setValue("")
				Toast.makeText(this.context, this.successMessage, 0).show()
				return
			}
			catch (e: Exception) {
				if (e is CancellationException) {
					ArrayCopy.wipe(bytes)
					// Cancellation is rethrown rather than reported; the finally block still
					// cleans up.
					throw e
				}
				Log.e("BackupLoader", "Backup import failed", e)
			}

			ArrayCopy.wipe(bytes)
			// imported is true only when the failure came after the import finished, such as in
			// setValue or the toast, so no failure message replaces the published info.
			if (imported) return

			// compare the key list with the one taken before the import started
			val currentKeys : Set<*>? = Coroutines.runOn(IoDispatcher.ioContext, KeyListing(this.repository, null, 1.toByte())) as Set<*>?
			val changed     : Boolean = previousKeys != null && currentKeys != null && !SetOps.minus(currentKeys, previousKeys).isEmpty()
			// Example: keys {a} before and {a, b} after leave b as new, so matchMessage is shown;
			// no new key, or a null listing, gives mismatchMessage.
			this.infoState.setValue(BackupFailed(if (changed) this.matchMessage else this.mismatchMessage))
		}
		finally {
			this.repository.release(this.key)
			tasks.remove(this.key)
			this.store.remove(this.key)
		}
	}
}
