/*
 * Holds the arguments for one of two suspending jobs and runs it when invoked. The constructor
 * that is used sets variant and fills shared untyped fields, and invoke casts those fields back to
 * the matching types. In variant 0, resultHolder receives errorMessage on failure. In variant 1,
 * resultHolder is set to false on every exit. Both variants start their follow-up work in the
 * stored scope rather than in the scope passed to invoke.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.WalletDescriptorInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Variant 0 updates a permission and then launches the follow-up work; variant 1 imports a
 * wallet descriptor on the IO dispatcher.
 */
class ImportWalletDescriptor : suspend (CoroutineScope) -> Unit {
        /**
         * Defaults to 0 and is overwritten in each constructor, so the field always matches the
         * constructor that was called.
         */
        private var variant: Byte = 0
        constructor(
            owner: ExportRepository,
            permission: Nip55Permission,
            key: SignerKey,
            type: Nip55RequestType,
            errorMessage: String,
            scope: CoroutineScope,
            toastText: String,
            statusHolder: MutableStateHolder,
            busyHolder: MutableStateHolder,
            resultHolder: MutableStateHolder,
        ) {
            variant = 0
            this.owner = owner
            mobileOrPermission = permission
            infoOrKey = key
            typeOrContext = type
            this.errorMessage = errorMessage
            this.scope = scope
            this.toastText = toastText
            this.statusHolder = statusHolder
            this.busyHolder = busyHolder
            this.resultHolder = resultHolder
        }
        /**
         * Leaves owner null, which is safe here because only the variant 0 branch dereferences it.
         */
        constructor(mobile: KeepMobile, info: WalletDescriptorInfo, statusHolder: MutableStateHolder, scope: CoroutineScope, busyHolder: MutableStateHolder, context: Context, errorMessage: String, toastText: String, resultHolder: MutableStateHolder) {
            variant = 1
            mobileOrPermission = mobile
            infoOrKey = info
            this.statusHolder = statusHolder
            this.scope = scope
            this.busyHolder = busyHolder
            typeOrContext = context
            this.errorMessage = errorMessage
            this.toastText = toastText
            this.resultHolder = resultHolder
        }
        private var owner: ExportRepository? = null
        /**
         * Holds a Nip55Permission in variant 0 and a KeepMobile in variant 1. The casts in invoke
         * depend on variant matching whatever was stored.
         */
        private var mobileOrPermission: Any? = null
        private var infoOrKey: Any? = null
        private var typeOrContext: Any? = null
        private var errorMessage: String? = null
        private var scope: CoroutineScope? = null
        private var toastText: String? = null
        private var statusHolder: MutableStateHolder? = null
        private var busyHolder: MutableStateHolder? = null
        private var resultHolder: MutableStateHolder? = null

        override suspend operator fun invoke(receiverScope: CoroutineScope) {
            if (variant == 0.toByte()) {
                val owner = owner!!
                val permission = mobileOrPermission as Nip55Permission
                val key = infoOrKey as SignerKey
                val type = typeOrContext as Nip55RequestType
                val resultState = resultHolder!!
                try {
                    owner.updatePermission(permission.id, key, permission.packageName, type)
                    // launch returns as soon as the job starts. The catch therefore covers only
                    // updatePermission and starting the job, not failures inside the follow-up.
                    scope!!.launch(block = KeepSuspendLambda(toastText, owner, statusHolder, busyHolder, resultState, null, 13))
                } catch (e: Exception) {
                    resultState.setValue(errorMessage)
                }
            } else {
                val mobile = mobileOrPermission as KeepMobile
                val info = infoOrKey as WalletDescriptorInfo
                val context = typeOrContext as Context
                val resultState = resultHolder!!
                try {
                    // runCatching captures every Throwable, cancellation included, which is why
                    // cancellation is checked and rethrown below.
                    val result = runCatching {
                        withContext(Dispatchers.IO, ImportWalletTask(mobile, info, null, 3))
                    }
                    // Only a successful import clears statusHolder and starts the follow-up job. A
                    // failure skips both and falls through to the toast.
                    if (result.isSuccess) {
                        statusHolder!!.setValue(null)
                        scope!!.launch(block = KeepSuspendLambda(mobile, busyHolder, context, errorMessage, null, 20))
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        // Rethrowing keeps coroutine cancellation propagating instead of turning
                        // it into an error toast. The finally block still runs.
                        if (error is CancellationException) {
                            throw error
                        }
                        // The literal 1 equals Toast.LENGTH_LONG.
                        Toast.makeText(context, toastText, 1).show()
                    }
                } finally {
                    // Runs on success, on a toast failure and on rethrown cancellation alike, so
                    // the busy result is reset in every case.
                    resultState.setValue(false)
                }
            }
        }
}
