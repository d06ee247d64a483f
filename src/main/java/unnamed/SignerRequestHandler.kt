/*
 * Handles two request paths. handleAccount checks the request against the audit log, stores the
 * result on the account and runs the optional chain. It then rebuilds rowHolder.row from the DAO's
 * fetch and inserts that row through runDatabaseBlock, returning that block's result. handleSigner
 * runs the policy check on the IO dispatcher and passes its outcome with the request text to
 * handleResult.
 */
package unnamed

import android.content.Context
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.uniffi.KeepMobile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignerRequestHandler(
    private val kind: MutableStateHolder<*>,
    private val label: () -> Unit,
    private val savedValue: () -> Unit,
    private val handlerRef: MutableStateHolder<*>,
    private val chain: (suspend () -> Unit)?,
    private val toRow: (Any?) -> RequestRow,
) {
    suspend fun handleAccount(
        account: AccountState,
        request: AccountRequest,
        store: AuditLog,
        rowHolder: RowHolder,
    ): Any? {
        val info = store.checkRequest(request)

        account.shareInfo = info
        chain?.invoke()
        // The fetch happens after shareInfo is set and chain has run, so the row is read after
        // both.
        rowHolder.row = toRow(store.dao.fetch())
        val dao = store.dao
        val row = rowHolder.row
        val database: Nip55Database = dao.database
        return runDatabaseBlock(database, false, true) { dao.insertRow(it, row) }
    }

    suspend fun handleSigner(
        request: SigningRequest,
        policyCheck: suspend (SigningRequest) -> Boolean,
        context: Context,
        mobile: KeepMobile,
    ) {
        // Only policyCheck runs on Dispatchers.IO; handleResult runs back on the caller's
        // dispatcher.
        val policy = withContext(Dispatchers.IO) { policyCheck(request) }

        handleResult(label, context, mobile, kind, savedValue, handlerRef, request.text, policy)
    }
}
