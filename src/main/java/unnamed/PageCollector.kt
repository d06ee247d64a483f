/*
 * Collects a FlowSource in a coroutine scope borrowed from scopeHolder. collect starts a
 * KeepSessionCoroutine with the current pendingCollector, then calls ScrollAnimator.finish.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class PageCollector : CoroutineScope {
    var view: View? = null
    var scopeHolder: CoroutineScope? = null
    var pageState: PageState? = null
    var pendingCollector: AtomicReference<Any?>? = null

    suspend fun collect(source: FlowSource) {
        val existingCollector = pendingCollector
        ComposeUtils.runActive(KeepSessionCoroutine(SessionStarter(source, this), existingCollector, CoroutineBlock(this)))
        ScrollAnimator.finish()
    }

    /**
     * scopeHolder must be assigned before this scope is used, or the !! throws a
     * NullPointerException.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeHolder!!.coroutineContext
}
