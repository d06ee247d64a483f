/*
 * Runs an endless polling loop. Each round notes tokens from pollCounter and keyStateVersion, runs
 * a fetch task whose SyncSnapshot is copied into the state holders, and awaits
 * ShareSyncHelpers.syncSubmission. It then runs a second task built from the snapshot, stores its
 * list in loadedItems, and suspends in es.K with 10000 before the next round. The method t is a
 * resumable state machine: before every suspending call it sets label, so re-entry jumps straight
 * to the step that consumes that call's result. The tokens guard the writes that a concurrent
 * change during the fetch would make stale.
 */
package unnamed

import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.PendingShareInfo

/**
 * Polls the mobile core every 10 seconds and mirrors the fetched snapshot into UI state.
 */
class ShareSyncCoroutine(
    val pollCounter: ez2,
    val keyStateVersion: vl2,
    val mobile: KeepMobile,
    val keyStore: ShareManager,
    val lastSyncState: ez2,
    val isLoading: vl2,
    val isRefreshing: vl2,
    val sharesState: vl2,
    val activeShareState: vl2,
    val pendingShareIds: vl2,
    val signers: vl2,
    val recipientKeys: vl2,
    val threshold: vl2,
    val statusState: vl2,
    val requestsState: vl2,
    val isSharesReady: vl2,
    val isSubmitting: vl2,
    val pendingShareInfoState: vl2,
    val pendingShareFailed: vl2,
    val submissionStatus: vl2,
    val flow: zi1,
    val shareRequestPubkey: vl2,
    val loadedItems: vl2,
    continuation: jr0
) : lz3(2, continuation), pj1 {

    // Step to resume at after a suspension
    var label: Byte = 0
    /**
     * Counts finished rounds; the loop only ends if this reaches Int.MAX_VALUE.
     */
    var iteration = 0
    /**
     * Value of pollCounter.g() taken before the fetch, compared afterwards to detect a change made
     * during it.
     */
    var pollToken = 0
    var keyToken = 0
    /**
     * Keeps the fetched snapshot across the syncSubmission suspension so step 2 can build the load
     * task.
     */
    var snapshot: SyncSnapshot? = null

    /**
     * Starts a fresh copy bound to the continuation o1 and runs its first step with ta4.a.
     */
    override fun e(o: Any?, o1: Any?): Any? {
        val scope = o as qs0
        return (r(o1 as jr0, scope) as ShareSyncCoroutine).t(ta4.a)
    }

    /**
     * Copies every captured holder into a new instance tied to the given continuation, so each run
     * starts at label 0.
     */
    override fun r(continuation: jr0, value: Any?): jr0 {
        return ShareSyncCoroutine(
            pollCounter, keyStateVersion, mobile, keyStore, lastSyncState, isLoading, isRefreshing,
            sharesState, activeShareState, pendingShareIds, signers, recipientKeys, threshold, statusState,
            requestsState, isSharesReady, isSubmitting, pendingShareInfoState, pendingShareFailed,
            submissionStatus, flow, shareRequestPubkey, loadedItems, continuation
        )
    }

    override fun t(result: Any?): Any? {
        val suspended = rs0.COROUTINE_SUSPENDED
        var current = result
        var step: Int
        when (label.toInt()) {
            0 -> {
                a32.x(current)
                // A first entry resets the round counter; resumed entries keep it.
                iteration = 0
                step = 0
            }
            1, 2, 3, 4 -> {
                a32.x(current)
                // On resume, current is the result of the call that suspended at this label.
                step = label.toInt()
            }
            else -> {
                // Any label outside 0..4 is rejected, and null is returned.
                xh1.u("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            when (step) {
                0 -> {
                    if (iteration >= Int.MAX_VALUE) {
                        return ta4.a
                    }
                    pollToken = pollCounter.g()
                    keyToken = ShareSyncHelpers.readInt(keyStateVersion)
                    val fetch = TripleArgTask(mobile, keyStore, lastSyncState, null, 6.toByte())
                    snapshot = null
                    // The label is set before the call, so a suspended fetch resumes at step 1
                    // with the snapshot as its result.
                    label = 1
                    current = if0.b0(fw0.L, fetch, this)
                    if (current === suspended) {
                        return suspended
                    }
                    step = 1
                }
                1 -> {
                    // Example: if keyStateVersion read 3 before the fetch and 4 now, the share
                    // list and selection are left as they are.
                    val snap = current as SyncSnapshot
                    // Only overwrite the share selection when nothing changed it while fetching
                    if (!(isLoading.value as Boolean) && !(isRefreshing.value as Boolean) &&
                        ShareSyncHelpers.readInt(keyStateVersion) == keyToken
                    ) {
                        sharesState.value = snap.shares
                        activeShareState.value = snap.activeShare
                        // Drops pending ids no longer among the fetched shares while keeping their
                        // order. For example, {a, b} becomes {a} when only a remains.
                        val kept = LinkedHashSet<Any?>()
                        for (id in pendingShareIds.value as Set<*>) {
                            if (hq3.h(snap.shares).contains(id as String)) {
                                kept.add(id)
                            }
                        }
                        pendingShareIds.value = kept
                    }
                    // These fields are refreshed every round, whatever the guards above decide.
                    signers.value = snap.signers
                    recipientKeys.value = snap.recipientKeys
                    threshold.value = snap.threshold
                    statusState.value = snap.status
                    lastSyncState.h(snap.lastSync)
                    requestsState.value = snap.requests
                    // Pending-share info is only touched when nothing is ready or submitting and
                    // pollCounter still matches pollToken.
                    if (!(isSharesReady.value as Boolean) && !(isSubmitting.value as Boolean) &&
                        pollCounter.g() == pollToken
                    ) {
                        val pending = snap.pendingShare
                        if (pending !is ke3) {
                            pendingShareInfoState.value = pending as PendingShareInfo
                            ShareSyncHelpers.writeBoolean(pendingShareFailed, false)
                        }
                        // This runs after the clear above, so a non-null le3.b result leaves the
                        // failure flag true.
                        if (le3.b(pending) != null) {
                            ShareSyncHelpers.writeBoolean(pendingShareFailed, true)
                        }
                    }
                    // Stored in a field because syncSubmission may suspend and local values would
                    // not survive.
                    snapshot = snap
                    label = 2
                    if (ShareSyncHelpers.syncSubmission(mobile, submissionStatus, flow, shareRequestPubkey, this) === suspended) {
                        return suspended
                    }
                    step = 2
                }
                2 -> {
                    val load = PairArgTask(snapshot, mobile, null, 22.toByte())
                    // Cleared once handed to the load task, so the snapshot is not held during the
                    // wait.
                    snapshot = null
                    label = 3
                    current = if0.b0(fw0.L, load, this)
                    if (current === suspended) {
                        return suspended
                    }
                    step = 3
                }
                3 -> {
                    loadedItems.value = current as List<*>
                    label = 4
                    // Label 4 sends the resume to the else branch, which starts the next round.
                    if (es.K(10000L, this) === suspended) {
                        return suspended
                    }
                    step = 4
                }
                else -> {
                    iteration++
                    step = 0
                }
            }
        }
    }
}
