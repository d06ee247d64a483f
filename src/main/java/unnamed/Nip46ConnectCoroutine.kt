/*
 * Two unrelated suspend bodies share one class and one set of loosely typed fields, selected by
 * the variant byte fixed in each constructor. connect publishes the loaded authorized clients into
 * a list state and reports through short toasts. buildRelayEntries pairs each stored connection
 * with the size of its entry list and the newest matching activity time. The same fields hold
 * different data in each variant, so every read casts to the type that variant stored.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import io.privkey.keep.uniffi.BunkerConfigInfo
import io.privkey.keep.uniffi.KeepMobile

import java.io.Serializable
import java.util.concurrent.CancellationException

/**
 * Variant 0 loads the bunker configuration and falls back to a second call on failure;
 * variant 1 builds one relay entry per stored "nip46:" connection.
 * The fields below keep the state between suspension points.
 */
class Nip46ConnectCoroutine : SuspendLambda2, BinaryFunction {
    var key: String? = null
    /**
     * Resume point. 0 on the first run, 1 or 2 after a suspension; any other value ends in the
     * illegal-state error.
     */
    var step: Byte = 0
    var pending: Any? = null
    var scope: Any? = null
    var saved: Any? = null
    val variant: Byte
    var hostContext: Any? = null
    /**
     * Holds the mobile binding for variant 0 and the connection manager for variant 1.
     */
    val mobile: Any?
    var label: Serializable? = null
    var state: Any? = null
    var nameSuffix: Any? = null
    var appContext: Context? = null

    constructor(
        context: Context,
        mobile: KeepMobile,
        label: String,
        state: ClientListState,
        nameSuffix: String,
        completion: Continuation2?,
    ) : super(2, completion) {
        variant = 0
        hostContext = context
        this.mobile = mobile
        this.label = label
        this.state = state
        this.nameSuffix = nameSuffix
    }

    constructor(appContext: Context?, manager: ConnectionManager, completion: Continuation2?) : super(2, completion) {
        variant = 1
        this.appContext = appContext
        mobile = manager
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope2?
        val completion = o1 as Continuation2?
        return (create(completion, scope) as Nip46ConnectCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation2?, value: Any?): Continuation2 =
        when (variant.toInt()) {
            0 -> {
                val copy =
                    Nip46ConnectCoroutine(
                        hostContext as Context,
                        mobile as KeepMobile,
                        label as String,
                        state as ClientListState,
                        nameSuffix as String,
                        completion,
                    )
                // Only variant 0 keeps the scope argument. connect stores it back before the first
                // load and clears it before the retry.
                copy.scope = value
                copy
            }
            else -> Nip46ConnectCoroutine(appContext, mobile as ConnectionManager, completion)
        }

    override fun invokeSuspend(o: Any?): Any? =
        when (variant.toInt()) {
            0 -> connect(o)
            else -> buildRelayEntries(o)
        }

    private fun connect(o: Any?): Any? {
        var state = this.state as ClientListState
        val mobile = this.mobile as KeepMobile
        var context = hostContext as Context?
        val scope = this.scope as CoroutineScope2?
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var message: String? = null
        val fallback: Any?
        if (step.toInt() == 2) {
            state = saved as ClientListState
            message = key
            context = appContext
            fallback =
                try {
                    ResultSupport.throwOnFailure(o)
                    o as BunkerConfigInfo
                } catch (e: Throwable) {
                    ResultSupport.createFailure(e)
                }
        } else {
            val info: Any? =
                when (step.toInt()) {
                    0 -> {
                        ResultSupport.throwOnFailure(o)
                        try {
                            val dispatcher =
                                CameraIdentifierFactory.combine(NonCancellableJob.NON_CANCELLABLE, FwContext.INSTANCE)
                            val task = MobileCallLambda(context, mobile, null, 11)
                            this.scope = scope
                            pending = null
                            // Set before withContext so that a resume lands in the step-1 branch,
                            // which wraps a failure exactly as a synchronous throw would be
                            // wrapped here.
                            step = 1
                            val loaded = Coroutines.withContext(dispatcher, task, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            loaded as BunkerConfigInfo
                        } catch (e: Throwable) {
                            ResultSupport.createFailure(e)
                        }
                    }
                    1 -> {
                        try {
                            ResultSupport.throwOnFailure(o)
                            o as BunkerConfigInfo
                        } catch (e: Throwable) {
                            ResultSupport.createFailure(e)
                        }
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

            // On success the authorized clients are copied into the list state and the label text
            // is shown as a short toast. A failure skips both.
            val text = label as String?
            if (info !is FailureResult) {
                state.setValue(ListUtils.copyToList((info as BunkerConfigInfo).authorizedClients))
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }

            message = nameSuffix as String?
            val error: Throwable? = Outcome.exceptionOrNull(info)
            // A null error means the first load succeeded, so the body ends without a retry. A
            // cancellation is rethrown rather than turned into a retry.
            if (error == null) {
                return UnitValue.INSTANCE
            }
            if (error is CancellationException) {
                throw error
            }

            // The first call failed: retry with a second call and report the suffix message.
            fallback =
                try {
                    // Everything needed after the retry is parked in fields first, because the
                    // locals do not survive a suspension. pending keeps the first failure, key the
                    // message, saved the state and appContext the context.
                    val task = KeepMobileLambda(mobile, null, 1)
                    this.scope = null
                    pending = info
                    appContext = context
                    key = message
                    saved = state
                    step = 2
                    val loaded = Coroutines.withContext(FwContext.INSTANCE, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    loaded as BunkerConfigInfo
                } catch (e: Throwable) {
                    ResultSupport.createFailure(e)
                }
        }

        // The suffix message is shown whether or not the retry succeeded. The list state changes
        // only when the retry returned a configuration.
        if (fallback !is FailureResult) {
            state.setValue(ListUtils.copyToList((fallback as BunkerConfigInfo).authorizedClients))
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return UnitValue.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildRelayEntries(o: Any?): Any? {
        var manager = mobile as ConnectionManager
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var entries: ArrayList<Any?>
        var result: ArrayList<Any?>
        var name: String?
        var connection: ClientConnection
        var loaded: Any?
        val recent: Iterable<*>
        val iterator: Iterator<*>
        when (step.toInt()) {
            // Step 2 resumes after entriesFor. Every loop local is restored from the field it was
            // parked in, and the iterator kept in nameSuffix lets iteration continue at the next
            // connection.
            2 -> {
                entries = state as ArrayList<Any?>
                name = key
                connection = saved as ClientConnection
                iterator = nameSuffix as Iterator<*>
                result = label as ArrayList<Any?>
                manager = hostContext as ConnectionManager
                recent = scope as List<*>
                ResultSupport.throwOnFailure(o)
                loaded = o
            }
            0, 1 -> {
                val accounts: Collection<*>
                // Step 1 resumes after the activity fetch. The accounts were parked in pending
                // before the call.
                if (step.toInt() != 0) {
                    accounts = pending as Collection<*>
                    ResultSupport.throwOnFailure(o)
                    recent = o as List<*>
                } else {
                    ResultSupport.throwOnFailure(o)
                    accounts = ConnectionRegistry.STORE.load(appContext).values
                    // With no stored connections the activity log is not queried, and the loop
                    // below returns an empty list.
                    if (accounts.isEmpty()) {
                        recent = EmptyItems.INSTANCE
                    } else {
                        pending = accounts
                        step = 1
                        // The recent activity records are fetched once and shared by every
                        // connection in the loop.
                        val fetched = manager.activityLog.recent(100, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        recent = fetched as List<*>
                    }
                }

                val iterable: Iterable<*> = accounts
                entries = ArrayList(Iterables.collectionSizeOrDefault(iterable, 10))
                iterator = iterable.iterator()
                if (!iterator.hasNext()) {
                    return entries
                }
                // A connection's name is its key with the "nip46:" prefix. The same name is passed
                // to entriesFor and compared with each activity record's source.
                connection = iterator.next() as ClientConnection
                name = "nip46:" + connection.key
                // Loop state is parked before entriesFor so a suspension can resume at step 2.
                // label, state and result all refer to the same entries list.
                pending = null
                scope = recent
                hostContext = manager
                label = entries
                nameSuffix = iterator
                saved = connection
                key = name
                state = entries
                step = 2
                loaded = manager.entriesFor(name, this)
                if (loaded === suspended) {
                    return suspended
                }
                result = entries
            }
            else -> {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (true) {
            // The entry count is the size of the list that entriesFor returned for this name.
            val size = (loaded as List<*>).size
            val matching = recent.filter { (it as ActivityRecord).source == name }
            // Keeps the largest timestamp among records whose source equals the name. For example,
            // records at 5 and 9 give 9, and no match falls back to the connection's createdAt.
            var latest: Long? = null
            for (entry in matching) {
                val value = (entry as ActivityRecord).timestamp
                if (latest == null || latest < value) {
                    latest = value
                }
            }
            val timestamp = latest ?: connection.createdAt
            entries.add(RelayEntry(name, size, timestamp, null))
            // entries and result refer to the same list, so this assignment does not change what
            // is returned.
            entries = result

            if (!iterator.hasNext()) {
                return entries
            }
            connection = iterator.next() as ClientConnection
            name = "nip46:" + connection.key
            pending = null
            scope = recent
            hostContext = manager
            label = entries
            nameSuffix = iterator
            saved = connection
            key = name
            state = entries
            step = 2
            // Same parking as before the loop, repeated for each further connection. A synchronous
            // result continues the loop without leaving it.
            loaded = manager.entriesFor(name, this)
            if (loaded === suspended) {
                return suspended
            }
            result = entries
        }
    }
}
