/*
 * Manages stored key shares and keeps a bunker signing service in step with them, reporting the
 * bunker's status to resultSink after each change. ensureBunkerState lists the shares and starts
 * the bunker with the first one via processShare, which asks for biometric approval and then runs
 * the start inside probeDecrypt. Imports go through storeShare: runWithBunkerPaused runs the
 * import, then runWithTemporaryShare binds the cipher to the new share. deleteShare and the
 * quarantine discard block share one mutex, and recryptCandidateIds is dropped when a discard
 * clears the active pointer.
 */
package unnamed

import android.content.Context
import android.os.Handler
import io.privkey.keep.R
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.QuarantineDiscard
import io.privkey.keep.uniffi.ShareMetadataInfo
import io.privkey.keep.uniffi.UnreadableShareRemoval
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class KeepShareManager(
    @JvmField val keepMobile: KeepMobile,
    @JvmField val shareStore: ShareManager,
    private val scope: CoroutineScope,
    @JvmField val context: Context,
    private val biometricPrompt: BiometricHelper,
    private val bunkerGateway: BunkerGateway,
    private val eventSink: EventSink,
    val appState: ShareUnlock,
    private val resultSink: ResultSink
) {

    val releasable = ShareUnlock(context)

    companion object {
        @JvmStatic
        fun postCallback(handler: Handler, callback: (Listener) -> Unit, listener: Listener) {
            // The callback runs later on the handler's thread, not on the caller's.
            handler.post { callback(listener) }
        }
    }

    /**
     * Held by deleteShare and by the discard block from the runWithTemporaryShare extension, so
     * those two never overlap.
     */
    @JvmField val mutex = Mutex()
    @JvmField val busy = AtomicBoolean(false)
    @JvmField val pendingShare = AtomicReference<ShareEntry?>(null)
    @JvmField val active = AtomicBoolean(false)

    @Volatile
    private var shares: List<ShareEntry> = emptyList()

    // Ids of shares still to be re-encrypted; a discard that clears the active pointer drops them.
    val recryptCandidateIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * With false this does nothing, so callers can pass the discard's flag straight through.
     */
    fun clearActiveRecryptCandidateIds(activeCleared: Boolean) {
        if (activeCleared) recryptCandidateIds.clear()
    }

    /** The key of the active share, or null when none is selected. */
    fun getCurrentShareName(): String? = shareStore.getActiveShareKey()

    /** The keys of the stored shares, or null when the storage cannot be read. */
    fun getShares(): List<String>? = runCatching { shareStore.listAllShares().map { it.toShareInfo().groupPubkey } }.getOrNull()

    /** Removes the share [shareName] that no longer decrypts, with [cipher] registered for the probe. */
    fun removeUnreadableShare(cipher: Cipher, shareName: String): UnreadableShareRemoval =
        probeDecrypt(cipher) { keepMobile.removeUnreadableShare(shareName) }

    /** Discards the set-aside share [keyAlias] with [cipher] registered for the decrypt. */
    fun discardQuarantine(cipher: Cipher, keyAlias: String): QuarantineDiscard =
        probeDecrypt(cipher) { keepMobile.discardLostShare(keyAlias) }


    /**
     * zi runs exactly once on both paths, even when authentication or the start throws.
     */
    suspend fun processShare(m: ShareEntry, zi: () -> Unit) {
        val cipher = withContext(Dispatchers.IO) {
            shareStore.getDecryptCipher(m)
        }
        // With no cipher the bunker is not started; it is reset without the true flag and the
        // status is reported instead.
        if (cipher != null) {
            try {
                biometricPrompt.authenticate(cipher, context.getString(R.string.signing_biometric_title), context.getString(
                    R.string.signing_biometric_subtitle
                )).let { authCipher: Cipher? ->
                    probeDecrypt(authCipher) { bunkerGateway.start(m) }
                }
            } finally {
                // Completion is signalled after the prompt answers and the probe has finished
                // or failed. The return below stops the no-cipher fallback from running too.
                zi()
            }
            return
        }
        try {
            bunkerGateway.reset(false)
            reportResult()
        } finally {
            zi()
        }
    }

    /**
     * With z false the bunker is left as it is and only the status is reported. With z true it
     * starts with the first share, or is reset when there are none.
     */
    suspend fun ensureBunkerState(z: Boolean, zi: () -> Unit) {
        val list = withContext(Dispatchers.IO) {
            shares = bunkerGateway.listShares()
            shares
        }
        if (!z) {
            reportResult()
            zi()
            return
        }

        if (list.isNotEmpty()) {
            // Only the first listed share is started; any others are ignored here.
            val m = list.first()
            processShare(m, zi)
            return
        }

        try {
            bunkerGateway.reset(false)
        } finally {
            reportResult()
            zi()
        }
    }

    // Registers the cipher for decryption under a temporary alias while the block runs.
    fun <T> probeDecrypt(cipher: Cipher?, zi: () -> T): T {
        // With no cipher the block runs without any alias being registered.
        if (cipher == null) {
            return zi()
        }

        // nanoTime gives each call its own alias, so one call's cleanup does not remove another
        // call's alias.
        val s = "share-probe-" + System.nanoTime()
        shareStore.store(s, cipher, CipherMode.DECRYPT)
        // Points the store's decrypt slot at the alias for the length of the block.
        shareStore.decryptUuid.set(s)

        return try {
            zi()
        } finally {
            // Runs in finally, so the alias is closed and removed even when the block throws.
            shareStore.close()
            shareStore.remove(s)
        }
    }

    suspend fun fetchShares(): Result<List<ShareMetadataInfo>> = withContext(Dispatchers.IO) {
        // Storage errors come back as a failed Result rather than being thrown.
        runCatching { shareStore.listAllShares() }
    }

    suspend fun deleteShare(s: String) {
        mutex.withLock {
            try {
                withContext(Dispatchers.IO) {
                    shareStore.deleteShareByKey(s)
                }
            } finally {
                // NonCancellable lets the status refresh finish even if the caller was cancelled
                // during the delete.
                withContext(NonCancellable) {
                    reportResult()
                }
            }
        }
    }

    suspend fun <T> runWithBunkerPaused(bj: suspend () -> T): T {
        val state: Pair<Boolean, Any?> = withContext(Dispatchers.IO) {
            bunkerGateway.runningState()
        }
        // The bunker is paused only if it was running; pause hands back a restore function.
        val restore: ((Boolean) -> Unit)? = if (!state.first) {
            null
        } else {
            withContext(NonCancellable) {
                bunkerGateway.pause()
            }
        }
        var completed = false
        try {
            return withContext(Dispatchers.IO) {
                // completed turns true only when bj returns, so restore gets false after a throw
                // or a cancellation.
                bj().also { completed = true }
            }
        } finally {
            // Restore and report must finish during cancellation, or a cancelled import would
            // leave the bunker paused.
            withContext(NonCancellable) {
                if (state.first) {
                    restore?.invoke(completed)
                }
                reportResult()
            }
        }
    }

    fun showError(s: String) {
        // Runs on the main thread whatever thread calls it, and does not wait for the error to be
        // shown.
        scope.launch(Dispatchers.Main) { eventSink.error(s) }
    }

    suspend fun reportResult() {
        val status = withContext(Dispatchers.IO) {
            bunkerGateway.currentStatus()
        }
        resultSink.report(status)
    }

    suspend fun resetBunker(z: Boolean) {
        try {
            // A failed hard reset shows an error but still goes on to ensureBunkerState.
            if (z) {
                val reset = bunkerGateway.reset(true)
                if (!reset) {
                    val message = context.getString(
                        R.string.bunker_reset_failed
                    )
                    IllegalStateException("bunker reset failed")
                    showError(message)
                }
            }
            ensureBunkerState(z) {}
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError(context.getString(R.string.error_share_process))
        }
    }

    /**
     * Unlike getShares, a storage failure here is thrown to the caller.
     */
    fun hasShare(s: String): Boolean = shareStore.listAllShares().any { it.toShareInfo().groupPubkey == s }

    /**
     * bj first gets ShareImportStarted, then either the new share's group key or the exception.
     */
    fun storeShare(bs: ByteArray, s: String, s1: String, cipher: Cipher, bj: (Any) -> Unit) {
        bj(ShareImportStarted)
        val wipeData = { bs.fill(0) }
        val importAction: suspend () -> String = {
            keepMobile.importShare(String(bs), s, s1).groupPubkey
        }
        scope.launch {
            try {
                val shareId = runWithBunkerPaused(importAction)
                runWithTemporaryShare(cipher, shareId)
                bj(shareId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                bj(e)
            } finally {
                // The share bytes are zeroed whatever the outcome, including cancellation.
                wipeData()
            }
        }
    }

    /**
     * The cipher lives under a random UUID only for the replace call, and the UUID is removed
     * afterwards even if replace throws.
     */
    suspend fun runWithTemporaryShare(cipher: Cipher, s: String) {
        val shareUuid = UUID.randomUUID().toString()
        shareStore.store(shareUuid, cipher)
        try {
            withContext(Dispatchers.IO) {
                shareStore.replace(s, shareUuid)
            }
        } finally {
            shareStore.remove(shareUuid)
        }
    }
}

/**
 * Returns a coroutine block that runs the discard under the manager's mutex. onDone runs after the
 * unlock and gets null when the discard fails.
 */
internal fun KeepShareManager.runWithTemporaryShare(
    cipher: Cipher,
    keyAlias: String,
    onDone: (QuarantineDiscard?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val mutex = this@runWithTemporaryShare.mutex
    mutex.lock()
    val discardResult: QuarantineDiscard?
    try {
        discardResult = try {
            val discard = withContext(Dispatchers.IO) {
                discardQuarantine(cipher, keyAlias)
            }
            // Candidates are dropped only for a Discarded result that also cleared the active
            // pointer.
            if (discard is QuarantineDiscard.Discarded && discard.clearedActivePointer) {
                clearActiveRecryptCandidateIds(true)
            }
            discard
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val msg = context.getString(2131690853)
            showError(msg)
            // A failing refresh is ignored; only cancellation is passed on.
            val failure = runCatching { reportResult() }.exceptionOrNull()
            if (failure != null && failure is CancellationException) throw failure
            null
        }
    } finally {
        // Unlocking in finally releases the mutex when the block is cancelled or throws.
        mutex.unlock()
    }
    onDone(discardResult)
}
