/*
 * Runs the supplied operation with the name and key name on the IO dispatcher, then hands the
 * shared state and error holders and onDone to handleResult. A long toast is shown only when the
 * result reports success.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import io.privkey.keep.uniffi.KeepMobile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeepMobileNotifier(
    private val context: Context,
    private val name: String,
    private val block: (String, String) -> OperationResult?,
    private val keyName: String,
    private val keepMobile: KeepMobile,
    private val stateFlow: MutableStateHolder,
    private val onDone: () -> Unit,
    private val errorFlow: MutableStateHolder
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            block.invoke(name, keyName)
        }

        // This runs whatever the result was, including null, before the success check.
        handleResult(keepMobile, stateFlow, onDone, errorFlow)

        if (result?.succeeded == true) {
            Toast.makeText(
                context,
                context.getString(2131690780, name),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
