/*
 * Runs an ActionTask, built from the captured scope and action, on BackgroundDispatcher through
 * CoroutineRunner.runWith. It then forwards the captured values and the task's outcome to
 * KeepWalletActions.handleResult. The captured values are copied into the saved fields before the
 * first suspension and read back when resuming at step 1. label moves to 1 around runWith and to 2
 * around handleResult.
 */
package unnamed

import android.content.Context
import io.privkey.keep.uniffi.KeepMobile

/**
 * Runs the action on the background dispatcher, then passes whether it produced
 * a value on to [KeepWalletActions.handleResult].
 */
class KeepWalletCoroutine(
    val `$action`: String,
    val `$coroutineScope`: ResultCallback,
    val `$onResult`: CipherProvider2,
    val `$context`: Context,
    val `$client`: KeepMobile,
    val `$displayName`: MutableStateHolder,
    val `$encryptedShare`: CipherProvider2,
    val `$keepData`: MutableStateHolder,
    completion: ContinuationHandle?,
) : SuspendLambda2(1, completion), ResultCallback {
    /**
     * Filled only while runWith may be suspended; cleared once its result is known.
     */
    var savedOnResult: CipherProvider2? = null
    var savedContext: Context? = null
    var savedClient: KeepMobile? = null
    var savedDisplayName: MutableStateHolder? = null
    var savedEncryptedShare: CipherProvider2? = null
    var savedKeepData: MutableStateHolder? = null
    var savedAction: String? = null
    /**
     * 0 before start, 1 awaiting runWith, 2 awaiting handleResult; any other value is rejected.
     */
    var label: Byte = 0

    override fun invoke(completion: Any?): Any? {
        return KeepWalletCoroutine(
            `$action`, `$coroutineScope`, `$onResult`, `$context`, `$client`,
            `$displayName`, `$encryptedShare`, `$keepData`, completion as ContinuationHandle?,
        ).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val step = label.toInt()
        val context: Context?
        val onResult: CipherProvider2?
        val keepData: MutableStateHolder?
        val encryptedShare: CipherProvider2?
        val client: KeepMobile?
        val displayName: MutableStateHolder?
        val action: String?
        val fetched: Any?
        if (step != 0) {
            if (step != 1) {
                // Step 2 means handleResult suspended and has now finished, so only a failure
                // needs rethrowing.
                if (step == 2) {
                    CoroutineChecks.throwIfFailed(result)
                    return UnitValue.INSTANCE
                }
                CoroutineLog.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming at step 1 restores every captured value from the saved fields, since locals
            // are lost across the suspension; result is the task's value.
            action = savedAction
            keepData = savedKeepData
            encryptedShare = savedEncryptedShare
            displayName = savedDisplayName
            client = savedClient
            context = savedContext
            onResult = savedOnResult
            CoroutineChecks.throwIfFailed(result)
            fetched = result
        } else {
            CoroutineChecks.throwIfFailed(result)
            val defaultDispatcher = DispatcherRegistry.defaultDispatcher
            val dispatcher = BackgroundDispatcher.INSTANCE
            action = `$action`
            val task = ActionTask(`$coroutineScope`, action, null, 20)
            onResult = `$onResult`
            savedOnResult = onResult
            context = `$context`
            savedContext = context
            client = `$client`
            savedClient = client
            displayName = `$displayName`
            savedDisplayName = displayName
            encryptedShare = `$encryptedShare`
            savedEncryptedShare = encryptedShare
            keepData = `$keepData`
            savedKeepData = keepData
            savedAction = action
            label = 1
            // If runWith finishes without suspending, fetched holds its value at once and
            // execution continues below with the current locals.
            fetched = CoroutineRunner.runWith(dispatcher, task, this)
            if (fetched === suspended) {
                return suspended
            }
        }
        // Only nullness matters: a null task value gives false, and any non-null value gives true
        // regardless of its content.
        val hasExistingKeep: Boolean = fetched != null
        // Cleared before handleResult, so the coroutine keeps none of these references while the
        // second call is suspended.
        savedOnResult = null
        savedContext = null
        savedClient = null
        savedDisplayName = null
        savedEncryptedShare = null
        savedKeepData = null
        savedAction = null
        label = 2
        if (KeepWalletActions.handleResult(
                onResult, context, client, displayName, encryptedShare,
                keepData, action, hasExistingKeep, this,
            ) === suspended
        ) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
