/*
 * A no-argument action that starts one retry of storing shares. It does nothing while a retry or a
 * load is already marked in progress. Otherwise it sets retrying to true, increments retryCount,
 * and collects the group pubkeys from the current store status. It then launches a
 * ShareStoreRetryTask in scope with those values and the state holders. The retrying flag is set
 * here and never cleared here; the task receives its holder.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.ShareStoreStatus;

import java.util.List;

public final class RetryShareStoreAction extends FunctionReferenceBase implements ValueSupplier {
    public final CoroutineScope scope;
    public final MutableStateHolder retrying;
    public final MutableStateHolder loading;
    public final MutableStateHolder retryCount;
    public final MutableStateHolder storeStatus;
    public final Context context;
    public final KeepMobile keepMobile;
    public final MutableStateHolder resultState;
    public final AccountActions accountActions;

    public RetryShareStoreAction(AccountActions accountActions, CoroutineScope scope, MutableStateHolder retrying,
            MutableStateHolder loading, MutableStateHolder retryCount, MutableStateHolder storeStatus,
            MutableStateHolder resultState, Context context, KeepMobile keepMobile) {
        // Passes arity 0 and the referenced function's owner class, name and JVM descriptor to the
        // base reference.
        super(0, MainScreenKt.class, "retryShareStore",
                "MainScreen$retryShareStore(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Lio/privkey/keep/uniffi/KeepMobile;Landroidx/compose/runtime/MutableState;Lio/privkey/keep/AccountActions;)V",
                0);
        this.scope = scope;
        this.retrying = retrying;
        this.loading = loading;
        this.retryCount = retryCount;
        this.storeStatus = storeStatus;
        this.context = context;
        this.keepMobile = keepMobile;
        this.resultState = resultState;
        this.accountActions = accountActions;
    }

    @Override
    public final Object invoke() {
        MutableStateHolder mutableStateHolder = this.retrying;
        // retrying is set synchronously before the launch, so a second call on the same thread
        // while it is still true is ignored.
        if (!(Boolean) mutableStateHolder.getValue() && !(Boolean) this.loading.getValue()) {
            mutableStateHolder.setValue(Boolean.TRUE);
            MutableStateHolder mutableStateHolder2 = this.retryCount;
            // The counter is read, incremented and stored, then read back. For example, 2 becomes
            // 3, and 3 goes to the task.
            mutableStateHolder2.setValue(AppScreenKt.unboxInt(mutableStateHolder2) + 1);
            int intValue = ((Number) mutableStateHolder2.getValue()).intValue();
            MutableStateHolder mutableStateHolder4 = this.storeStatus;
            // The pubkey list comes from storeStatus as it stands at this call.
            List groupPubkeysOf = KeepComposablesKt.groupPubkeysOf((ShareStoreStatus) mutableStateHolder4.getValue());
            ShareStoreRetryTask job = new ShareStoreRetryTask(intValue, groupPubkeysOf, this.context, this.keepMobile,
                    mutableStateHolder2, this.resultState, mutableStateHolder4, this.accountActions, mutableStateHolder, null);
            CoroutineLauncher.launch(this.scope, null, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
