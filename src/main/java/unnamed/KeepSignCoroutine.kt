/*
 * Runs one of two suspend jobs, picked by which public constructor built the instance. The
 * BunkerController constructor sets variant 0, which sets up the bunker. The other constructor
 * sets variant 1, which handles one pending sign request. The fields for the path that was not
 * chosen stay null. Each path uses only its own fields and asserts them with !!.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import io.privkey.keep.uniffi.KeepLiveState
import io.privkey.keep.uniffi.KeepMobile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class KeepSignCoroutine private constructor(
    private val variant: Byte,
    private val liveState: KeepLiveState?,
    private val appContext: Context?,
    private val requestId: String?,
    private val sessionRef: Function2<Any?, Any?, Any?>?,
    private val allowReset: Boolean,
    private val onDone: Function3<Any?, Any?, Any?, Any?>?,
    private val mobile: KeepMobile?,
    private val controller: BunkerController?,
    private val config: BunkerConfig?,
    private val onFinished: DoneCallback?,
) {

    /**
     * Builds the sign-request path (variant 1). The bunker fields stay null.
     */
    constructor(
        liveState: KeepLiveState?,
        appContext: Context,
        requestId: String,
        sessionRef: Function2<Any?, Any?, Any?>,
        allowReset: Boolean,
        onDone: Function3<Any?, Any?, Any?, Any?>,
        mobile: KeepMobile,
    ) : this(1, liveState, appContext, requestId, sessionRef, allowReset, onDone, mobile, null, null, null)

    /**
     * Builds the bunker path (variant 0). The sign-request fields stay null.
     */
    constructor(
        controller: BunkerController,
        config: BunkerConfig,
        onFinished: DoneCallback,
    ) : this(0, null, null, null, null, false, null, null, controller, config, onFinished)

    suspend operator fun invoke(argument: Any?) {
        when (variant.toInt()) {
            0 -> runBunkerSetup()
            else -> runSignRequest()
        }
    }

    private suspend fun runBunkerSetup() {
        val controller = controller!!
        val config = config!!
        val onFinished = onFinished!!
        // The controller's mutex keeps two setups from reading the key, resetting and starting at
        // the same time. Each failure branch calls onFinished and leaves the lock early, so later
        // steps are skipped.
        controller.mutex.withLock {
            val stored = withContext(Dispatchers.IO, ReadStoredKeyTask(controller, null, 0))
            // A reset is needed when no key is stored or when config.key differs from the stored key.
            val reset = stored == null || config.key != stored
            // The bunker is reset only when a reset is needed. If the reset returns false, setup
            // stops before the config is applied.
            if (reset && !controller.resetBunker(true)) {
                val message = controller.context.getString(2131689512)
                IllegalStateException("bunker reset failed")
                controller.showError(message)
                onFinished()
                return@withLock
            }
            try {
                // ApplyConfigTask runs on the IO dispatcher. If it throws, the controller is
                // stopped, and a failure of stop itself is swallowed by runCatching.
                withContext(Dispatchers.IO, ApplyConfigTask(controller, config, null, 1))
            } catch (e: Exception) {
                val message = controller.context.getString(2131689512)
                controller.showError(message)
                runCatching { controller.stop() }
                onFinished()
                return@withLock
            }
            try {
                // The reset flag is passed to start, and start also receives onFinished. Only the
                // failure path calls onFinished here.
                controller.start(reset, onFinished)
            } catch (e: Exception) {
                val message = controller.context.getString(2131689516)
                controller.showError(message)
                onFinished()
            }
        }
    }

    private suspend fun runSignRequest() {
        // If there is no live state, no pending list, or no request whose id matches requestId,
        // the method returns without any feedback.
        val live = liveState ?: return
        val pending = live.pendingRequests ?: return
        val request = pending.firstOrNull { it.id == requestId } ?: return

        val rvm = AppState(3).also {
            it.context = appContext
        }
        // awaitSignDecision receives the approval task and the biometric task. It returns an
        // outcome that is dispatched by its ordinal.
        val outcome = awaitSignDecision(
            request,
            rvm,
            SignApprovalTask(sessionRef, appContext, request, null, 3),
            BiometricTask(allowReset, onDone, appContext, null, 0),
        )

        when (outcome.ordinal) {
            // Ordinal 0 sends the signed response on the IO dispatcher. Ordinal 1 ends with
            // nothing sent and nothing shown.
            0 -> withContext(Dispatchers.IO, SignResponseTask(mobile, requestId, null, 0))
            1 -> return
            2 -> {
                // A request whose metadata has a spend value counts as EVM, and it gets its own
                // biometry message in the toast.
                val isEvm = request.metadata?.spend != null
                val msgRes = if (isEvm) R.string.keep_biometry_required_evm
                    else R.string.keep_biometry_required
                Toast.makeText(
                    appContext,
                    msgRes,
                    Toast.LENGTH_LONG,
                ).show()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
