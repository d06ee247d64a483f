/*
 * Runs one of three suspendable jobs for a BunkerGatewayHost, chosen by variant. Variant 0
 * collects host.events.requests and variant 1 collects host.events.errors, each through a
 * HostEventCollector bound to the host. Variant 2 reads the host's connection and session under
 * host.lock and forwards connection.incoming through a SessionForwarder. invoke starts a fresh
 * copy made by r rather than this instance. The resumed flag is the only state kept across a
 * suspension.
 */
package unnamed

import java.lang.invoke.VarHandle

class BackgroundLaunchSuspension(
    val host: BunkerGatewayHost,
    completion: Continuation?,
    val variant: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    var resumed = false

    /**
     * Variants 0 and 1 drop invokeSuspend's return value and report COROUTINE_SUSPENDED, so
     * callers treat these collections as pending; variant 2 passes its result through.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> {
                (r(completion as Continuation, scope) as BackgroundLaunchSuspension).invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> {
                (r(completion as Continuation, scope) as BackgroundLaunchSuspension).invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> (r(completion as Continuation, scope) as BackgroundLaunchSuspension).invokeSuspend(Unit)
        }
    }

    /**
     * The value argument is ignored. Each copy keeps host and variant, and any variant other than
     * 0 or 1 becomes 2.
     */
    override fun r(completion: Continuation, value: Any?): Continuation {
        return when (variant) {
            0 -> BackgroundLaunchSuspension(host, completion, 0)
            1 -> BackgroundLaunchSuspension(host, completion, 1)
            else -> BackgroundLaunchSuspension(host, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                when {
                    !resumed -> {
                        AppHelpers.throwIfFailed(result)
                        val requestEvents = host.events.requests
                        val collector = HostEventCollector(0)
                        collector.host = host
                        // The fence orders the write of collector.host before later stores, so the
                        // collector is set up before the flow receives it.
                        VarHandle.storeStoreFence()
                        resumed = true
                        requestEvents.flow.collect(collector, this)
                        suspended
                    }
                    // A resume here means the collection ended, and this path routes that case to
                    // KeyStore.throwUnreachable.
                    resumed -> {
                        AppHelpers.throwIfFailed(result)
                        KeyStore.throwUnreachable()
                        null
                    }
                    else -> {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            1 -> {
                when {
                    !resumed -> {
                        AppHelpers.throwIfFailed(result)
                        val errorEvents = host.events.errors
                        val collector = HostEventCollector(1)
                        collector.host = host
                        VarHandle.storeStoreFence()
                        resumed = true
                        errorEvents.flow.collect(collector, this)
                        suspended
                    }
                    resumed -> {
                        AppHelpers.throwIfFailed(result)
                        KeyStore.throwUnreachable()
                        null
                    }
                    else -> {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                when {
                    !resumed -> {
                        AppHelpers.throwIfFailed(result)
                        resumed = true
                        // sessionRef is shared with the forwarder, so the forwarder works on the
                        // session captured below.
                        val sessionRef = ObservedState()
                        val connection: GatewayConnection?
                        val session: GatewaySession?
                        synchronized(host.lock) {
                            connection = host.connection
                            sessionRef.value = host.session
                            session = sessionRef.value as GatewaySession?
                        }
                        val outcome = if (connection != null && session != null) {
                            val incoming = connection.incoming
                            val forwarder = SessionForwarder(1)
                            forwarder.sessionRef = sessionRef
                            forwarder.host = host
                            VarHandle.storeStoreFence()
                            incoming.collect(forwarder, this)
                        } else {
                            Unit
                        }
                        // Only a real suspension returns early. If collect finishes without
                        // suspending, control falls through to Unit.
                        if (outcome === suspended) return suspended
                    }
                    resumed -> AppHelpers.throwIfFailed(result)
                    else -> {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
