/*
 * Wraps two coroutine bodies in one class, chosen by the threshold byte. With 0, it awaits
 * repository.loadPolicy for shareId with the app's signPolicyStore and appState, then returns
 * ta4.a. Any other value returns whatever SignPolicyActions.shared.applyPolicy returns. hasChecked
 * is set before the call, so a resume after a suspension returns without calling again.
 */
package unnamed

import io.privkey.keep.KeepMobileApp

class SignPolicyLoadCoroutine private constructor(
    val threshold: Byte,
    val app: KeepMobileApp,
    val repository: ExportRepository,
    val shareId: String,
    continuation: jr0
) : lz3(1, continuation), bj1 {

    var hasChecked = false

    /**
     * The two public constructors differ only in parameter order, and that order alone picks
     * selector 0 or 1.
     */
    constructor(repository: ExportRepository, shareId: String, app: KeepMobileApp, continuation: jr0) :
        this(0, app, repository, shareId, continuation)

    constructor(app: KeepMobileApp, repository: ExportRepository, shareId: String, continuation: jr0) :
        this(1, app, repository, shareId, continuation)

    /**
     * Builds a new instance with the same selector on the supplied continuation and runs it from
     * the start.
     */
    override fun f(o: Any?): Any? {
        val continuation = o as jr0
        return when (threshold.toInt()) {
            0 -> SignPolicyLoadCoroutine(repository, shareId, app, continuation).t(ta4.a)
            else -> SignPolicyLoadCoroutine(app, repository, shareId, continuation).t(ta4.a)
        }
    }

    override fun t(result: Any?): Any? {
        val suspended = rs0.COROUTINE_SUSPENDED
        return when (threshold.toInt()) {
            0 -> {
                if (hasChecked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    val store = app.signPolicyStore
                    val state = app.appState
                    hasChecked = true
                    if (repository.loadPolicy(shareId, store, state, this) === suspended) {
                        return suspended
                    }
                }
                ta4.a
            }
            else -> {
                if (hasChecked) {
                    a32.x(result)
                    // The resumed value from applyPolicy is handed back unchanged.
                    result
                } else {
                    a32.x(result)
                    val actions = SignPolicyActions.shared
                    val store = app.signPolicyStore
                    hasChecked = true
                    // Returning the call directly passes COROUTINE_SUSPENDED up when applyPolicy
                    // suspends, and otherwise passes its result.
                    actions.applyPolicy(store, repository, shareId, this)
                }
            }
        }
    }
}
