/*
 * Loads a list on the IO dispatcher through a ListLoader, then either reports an empty result or
 * hands the list to BackupScreens.processRange. An empty list only sets notifier to a DataResult
 * carrying title. Otherwise a ListCallback wraps listener and the list, and a RequestHolder
 * carries every constructor value plus the list and its size into processRange.
 */
package unnamed

import android.content.Context
import android.os.Handler
import io.privkey.keep.uniffi.KeepMobile
import java.lang.invoke.VarHandle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SyncListSuspension(
    val title: String,
    val crypto: ShareManager,
    val notifier: MutableState,
    val listener: (Any?) -> Any?,
    val scope: CoroutineScope,
    val progress: MutableState,
    val tracker: SyncTracker,
    val job: SyncJob,
    val seenKeys: ConcurrentHashMap.KeySetView<Any?, Boolean>,
    val cancelled: AtomicBoolean,
    val handler: Handler,
    val context: Context,
    val query: String,
    val running: String,
    val dialogState: DialogState,
    val keepMobile: KeepMobile,
    completion: Continuation?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    var resumed = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (r(completion as Continuation, scope) as SyncListSuspension).invokeSuspend(Unit)
    }

    override fun r(completion: Continuation, value: Any?): Continuation {
        return SyncListSuspension(title, crypto, notifier, listener, scope, progress, tracker, job, seenKeys, cancelled, handler, context, query, running, dialogState, keepMobile, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val loaded: Any?
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when {
            !resumed -> {
                AppHelpers.throwIfFailed(result)
                val loader = ListLoader(crypto, null)
                resumed = true
                // If the load suspends, the list arrives later as result on the resume branch.
                loaded = Coroutines.withContext(IoDispatcher.instance, loader, this)
                if (loaded === suspended) return suspended
            }
            resumed -> {
                AppHelpers.throwIfFailed(result)
                loaded = result
            }
            else -> {
                IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A result that is not a List makes this cast throw.
        val list = loaded as List<*>
        if (list.isEmpty()) {
            notifier.value = DataResult(title)
            return Unit
        }
        // total is the list size, so a list of 4 items is passed as the range 1 to 4.
        val total = list.size
        val transform = ListCallback(11)
        transform.callback = listener
        transform.items = list
        // The fence orders the callback's field writes before the stores that follow, so the
        // callback is set up before it is passed on.
        VarHandle.storeStoreFence()
        val request = RequestHolder()
        request.scope = scope
        request.notifier = notifier
        request.progress = progress
        request.tracker = tracker
        request.crypto = crypto
        request.items = list
        request.job = job
        request.title = title
        request.total = total
        request.listener = listener
        request.seenKeys = seenKeys
        request.cancelled = cancelled
        request.handler = handler
        request.context = context
        request.query = query
        request.running = running
        request.dialogState = dialogState
        request.keepMobile = keepMobile
        // The same fence makes every RequestHolder field write land before the holder reaches
        // processRange.
        VarHandle.storeStoreFence()
        // processRange takes no continuation, so this coroutine completes with Unit as soon as the
        // call returns.
        BackupScreens.processRange(context, query, running, dialogState, transform, 1, total, request)
        return Unit
    }
}
