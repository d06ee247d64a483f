/*
 * Runs one of two suspend actions, chosen by which secondary constructor built the object. The
 * first starts a connection through ScopedTransformSuspension and then calls two callbacks. The
 * second fills three state holders with a connection's label, detail and flag. Each secondary
 * constructor initializes only the lateinit fields its own path reads, so the other path's fields
 * stay unset. If the start fails, only the primary callback runs and the message appears as a
 * short toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.util.Locale

class NostrConnectLauncher private constructor(
    private val variant: Int,
    private val context: Context,
    private val message: String,
    private val nip46Mode: Boolean
) {
    private lateinit var primary: () -> Unit
    private lateinit var secondary: () -> Unit
    private lateinit var service: ConnectionService
    private lateinit var label: String
    private lateinit var connection: Connection
    private lateinit var labelState: MutableStateHolder
    private lateinit var detailState: MutableStateHolder
    private lateinit var flagState: MutableStateHolder

    constructor(
        primary: () -> Unit,
        secondary: () -> Unit,
        context: Context,
        message: String,
        service: ConnectionService,
        label: String,
        nip46Mode: Boolean
    ) : this(0, context, message, nip46Mode) {
        this.primary = primary
        this.secondary = secondary
        this.service = service
        this.label = label
    }

    constructor(
        nip46Mode: Boolean,
        connection: Connection,
        context: Context,
        message: String,
        labelState: MutableStateHolder,
        detailState: MutableStateHolder,
        flagState: MutableStateHolder
    ) : this(1, context, message, nip46Mode) {
        this.connection = connection
        this.labelState = labelState
        this.detailState = detailState
        this.flagState = flagState
    }

    suspend operator fun invoke() {
        // Variant 0 comes from the callback constructor and variant 1 from the connection
        // constructor.
        if (variant == 0) invokeSuspend() else showConnection()
    }

    private suspend fun invokeSuspend() {
        try {
            // NonCancellable lets the start run to completion even if the caller is cancelled
            // meanwhile.
            withContext(NonCancellable + Dispatchers.IO) {
                ScopedTransformSuspension.start(service, label, nip46Mode, context)
            }
            primary()
            secondary()
        } catch (e: Exception) {
            // Cancellation is rethrown so it is not treated as a failed start.
            if (e is CancellationException) throw e
            primary()
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun showConnection() {
        if (nip46Mode) {
            // Known app label for the connection, falling back to the given text
            val lowerBound = connection.id.removePrefix("nip46:")
            val count = AppDirectory.SHARED.entries(context)
            // For the id "nip46:Abc" the lookup key is "abc". An id without the prefix is used
            // whole.
            val suspension = count[lowerBound.lowercase(Locale.ROOT)]
            val message = suspension?.label ?: message
            labelState.setValue(message)
            detailState.setValue(null)
            flagState.setValue(true)
            return
        }
        // Connections outside nip46 mode load their info off the main thread before the holders
        // are set.
        val info = withContext(Dispatchers.IO) {
            loadConnectionInfo(context, connection)
        }
        labelState.setValue(info.label)
        detailState.setValue(info.detail)
        flagState.setValue(info.trusted)
    }
}
