/*
 * Runs the pairing steps for the UI. pairingStart signs the start digest through the service;
 * unless that yields nothing, it passes the bytes on IO and clears vl. pairingResult resets its
 * two flags and fetches the result on IO. It then either stores the success value, or sets vl from
 * a check and reloads.
 */
package unnamed

import androidx.compose.runtime.MutableState
import io.privkey.keep.uniffi.PairingStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object PairingFlow {
    suspend fun pairingStart(
        start: PairingStart,
        s1: String,
        wp1: ApprovalService,
        s2: String,
        rj: CipherAction,
        vl: MutableState<Boolean?>
    ) {
        val digest = start.digest
        val bs = wp1.signDigest(
            digest,
            SuspendTask2(rj, s1, s2, null, 2.toByte())
        )
        // A null here means unlock produced no signature, so vl keeps its value.
        if (bs == null) {
            return
        }
        val v = TaggedAction(6.toByte())
        v.receiver = wp1
        v.argument = bs
        ApprovalService.runInContext(v)
        vl.value = null
    }

    suspend fun pairingResult(
            vl: MutableState<Boolean>,
            vl1: MutableState<Boolean?>,
            yt1: AppState2,
            vl3: MutableState<List<UShort>?>,
            vl4: MutableState<Boolean>
    ) {
        vl.value = false
        vl1.value = null
        val o3 = withContext(Dispatchers.IO, PairingBlock(yt1, null, 0.toByte()))
        val y = o3 as PairingResult
        if (y is PairingSuccess) {
            vl3.value = y.value as List<UShort>?
            vl4.value = false
        } else {
            val o2 = withContext(Dispatchers.IO, CheckTask(yt1, null, 11.toByte()))
            vl.value = !(o2 as Boolean)
            Hex.reload(yt1, vl3, vl4)
        }
    }
}
