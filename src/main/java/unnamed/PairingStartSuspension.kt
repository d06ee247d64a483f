/*
 * Wraps two suspendable calls, chosen by the constructor. Variant 0 trims the text in one
 * MutableState and runs ApprovalService.execute with a ServiceCall carrying the service, input and
 * trimmed text. It then stores the returned PairingStart in the other MutableState. Variant 1
 * passes input, request type, index and caller to AccountManager.processRequest and returns its
 * result. The client, sessionId and index fields hold different types per variant, so each cast
 * must match the constructor used.
 */
package unnamed

import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.PairingStart
import java.lang.invoke.VarHandle

class PairingStartSuspension : SuspendLambda, (Any?) -> Any? {

    var resumed = false
    val variant: Int
    val client: Any?
    val input: String
    val sessionId: Any?
    val index: Any?
    var target: Any? = null

    constructor(manager: AccountManager, input: String, type: Nip55RequestType, index: Int?, client: String, completion: Continuation?) : super(1, completion) {
        variant = 1
        this.target = manager
        this.input = input
        this.sessionId = type
        this.index = index
        this.client = client
    }

    constructor(approval: ApprovalService, input: String, state: MutableState, other: MutableState, completion: Continuation?) : super(1, completion) {
        variant = 0
        this.client = approval
        this.input = input
        this.sessionId = state
        this.index = other
    }

    /**
     * Each call builds a new instance from the stored fields and runs that, leaving this
     * instance's resumed and target as they were.
     */
    override fun invoke(completion: Any?): Any? {
        return when (variant) {
            0 -> PairingStartSuspension(client as ApprovalService, input, sessionId as MutableState, index as MutableState, completion as Continuation).invokeSuspend(Unit)
            else -> PairingStartSuspension(target as AccountManager, input, sessionId as Nip55RequestType, index as Int?, client as String, completion as Continuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                val state: MutableState
                val started = when {
                    !resumed -> {
                        AppHelpers.throwIfFailed(result)
                        // state is saved in target before suspending because locals do not survive
                        // a resume; the resume branch reads it back from target.
                        state = index as MutableState
                        val service = client as ApprovalService
                        // The text is read and trimmed only at the start, so "  abc " is sent as
                        // "abc", and later edits to the MutableState are not seen.
                        val trimmed = ((sessionId as MutableState).value as String).trim()
                        target = state
                        resumed = true
                        val call = ServiceCall(3)
                        call.service = service
                        call.input = input
                        call.trimmedText = trimmed
                        VarHandle.storeStoreFence()
                        val returned = ApprovalService.execute(call, this)
                        if (returned === suspended) return suspended
                        returned
                    }
                    resumed -> {
                        state = target as MutableState
                        AppHelpers.throwIfFailed(result)
                        result
                    }
                    else -> {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A result that is not a PairingStart makes this cast throw, and state keeps its
                // old value.
                state.value = started as PairingStart
                Unit
            }
            else -> {
                when {
                    !resumed -> {
                        AppHelpers.throwIfFailed(result)
                        val manager = target as AccountManager
                        val type = sessionId as Nip55RequestType
                        val requestIndex = index as Int?
                        val caller = client as String
                        resumed = true
                        // Whatever processRequest returns, including COROUTINE_SUSPENDED, is
                        // returned unchanged.
                        manager.processRequest(input, type, requestIndex, caller, this)
                    }
                    resumed -> {
                        AppHelpers.throwIfFailed(result)
                        result
                    }
                    else -> {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
