/*
 * Runs the worker on the IO dispatcher with the current in-progress value, then hides the visible
 * state and, if hideOnFinish is set, calls onFinish.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlagResetCoroutine(
    private val hideOnFinish: Boolean,
    private val onFinish: () -> Unit,
    private val worker: (Any?) -> Unit,
    private val inProgress: MutableState<Any?>,
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { worker(inProgress.value) }
        // Runs only after the worker returns, so if the worker throws, visible keeps its value.
        visible.value = false
        if (hideOnFinish) {
            onFinish()
        }
    }
}
