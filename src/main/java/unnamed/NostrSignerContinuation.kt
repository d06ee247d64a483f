/*
 * Holds suspend helpers for a Nostr signer: connecting to a bunker or nip46 URI, guarded log
 * writing, a request approval check, an export batch and an audit log load. Most of them run their
 * work on the IO dispatcher through withContext and write the results into state holders.
 */
package unnamed

import android.content.Context
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.SignPolicyStore
import io.privkey.keep.uniffi.SigningAuditLog
import java.lang.invoke.VarHandle
import java.util.ArrayList
import java.util.Arrays

internal suspend fun nostrSignerConnect(uri: String, context: Context, bunkerUri: String, accountManager: AccountManager, policyStore: SignPolicyStore, isLoading: MutableStateHolder, onError: MutableStateHolder) {
    val isNip46 = Text.startsWith(uri, "nip46:", false)
    val pair = Coroutines.withContext(
        DispatcherIo.INSTANCE,
        BunkerConnectTask(isNip46, uri, context, bunkerUri, accountManager, policyStore, null)
    ) as ValuePair
    // The pair's first value goes to isLoading and its second to onError, so the task's result
    // order decides which holder gets which value.
    isLoading.setValue(pair.first)
    onError.setValue(pair.second)
}

internal suspend fun nostrSignerLog(category: LogCategory, level: LogLevel, writer: Nip55LogWriter, tag: String, message: String, onFailure: ValueSupplier) {
    try {
        writer.write(category, level, tag, message)
    } catch (e: Throwable) {
        onFailure.invoke()
    }
}

internal suspend fun nostrSignerRequest(accountManager: AccountManager, packageName: String, requestType: Nip55RequestType, kind: Int?, content: String, requestId: String, onPrompt: ValueSupplier): Boolean? {
    val approved = accountManager.handleRequest(packageName, requestType, kind, content, true, onPrompt, requestId, null) as Boolean
    // Returns true when the request is approved and null instead of false, so callers never see a
    // false value.
    return approved.takeIf { it }
}

internal suspend fun nostrSignerBatch(fields: ExportRepository, context: Context, secrets: ArrayList<Any?>, entries: ArrayList<Any?>, extraEntries: ArrayList<Any?>, data: ByteArray, state: MutableStateHolder) {
    try {
        val result = Coroutines.withContext(DispatcherIo.INSTANCE, ExportTask(entries, extraEntries, data, null, 17.toByte())) as String
        // Fields are cleared only after the export result comes back. If the task throws, they are
        // left as they are.
        val iterator = fields.listIterator()
        while (iterator.hasNext()) {
            (iterator.next() as ClearableInput).clear()
        }
        val charArray = result.toCharArray()
        val success = SuccessNanos()
        success.nanos = charArray
        // The fence orders the nanos write before the state publish, so readers of the state see
        // the filled object.
        VarHandle.storeStoreFence()
        state.setValue(success)
    } catch (e: Exception) {
        // A null exception message becomes an empty string before formatting.
        val message = ComposeHelpers3.formatError(context, e.message ?: "")
        val failure = ErrorResult()
        failure.message = message
        VarHandle.storeStoreFence()
        state.setValue(failure)
    } finally {
        // Wipe the secret char arrays whatever the outcome
        for (secret in secrets) {
            Arrays.fill(secret as CharArray, '\u0000')
        }
    }
}

internal suspend fun nostrSignerLaunch(auditLog: SigningAuditLog, accountManager: AccountManager, query: String, auditState: MutableStateHolder, filter: AuditFilter, pageState: MutableStateHolder, loadingState: MutableStateHolder) {
    Coroutines.withContext(
        DispatcherIo.INSTANCE,
        SessionConfigCoroutine(auditLog, accountManager, query, auditState, filter, pageState, loadingState, null, 3.toByte())
    )
}
