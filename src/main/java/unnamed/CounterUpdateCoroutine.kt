/*
 * Discards the share on the IO dispatcher, then updates Compose state back on the calling context.
 * Success clears the in-progress value and the saving flag and increments the counter; failure
 * shows a long toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CounterUpdateCoroutine(
    private val context: Context,
    private val message: String,
    private val store: KeepShareManager,
    private val inProgress: MutableState<Any?>,
    private val saving: MutableState<Boolean>,
    private val counter: MutableIntState,
    private val doneFlag: MutableState<Boolean>,
    private val errorFlag: MutableState<Boolean>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (withContext(Dispatchers.IO) { store.discardShare() }) {
            inProgress.value = null
            saving.value = false
            counter.intValue++
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
        // Reached on both paths, so these two flags always end false.
        doneFlag.value = false
        errorFlag.value = false
    }
}
