/*
 * One suspend lambda class that covers seven share-manager tasks, chosen by caseIndex. Cases 0, 3
 * and the default read the active share key, cases 1 and 5 show one of two toasts, case 2 lists
 * all shares as converted info objects, and case 4 calls release. invoke builds a fresh instance
 * through create with the same index and shareManager, then runs its invokeSuspend straight away.
 * Each branch checks the incoming result with throwIfFailed before doing any work, and no branch
 * keeps resumption state.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import io.privkey.keep.uniffi.ShareMetadataInfo;

import java.util.ArrayList;

public final class ShareListCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the task in invoke, create and invokeSuspend. Any value above 5 goes to the default
     * branch.
     */
    public final byte caseIndex;
    public final KeepShareManager shareManager;

    public ShareListCoroutine(KeepShareManager keepShareManager, jr0 continuation, byte b) {
        super(2, continuation);
        caseIndex = b;
        shareManager = keepShareManager;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        byte b = caseIndex;
        ta4 unit = ta4.a;
        qs0 scope = (qs0) scopeArg;
        jr0 continuation = (jr0) continuationArg;
        switch (b) {
            case 0:
                // Cases 0, 2, 3, 4 and the default return whatever invokeSuspend yields. Cases 1
                // and 5 drop that value and return unit, which those toast branches return anyway.
                return ((ShareListCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 1:
                ((ShareListCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((ShareListCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 3:
                return ((ShareListCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 4:
                return ((ShareListCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 5:
                ((ShareListCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                return ((ShareListCoroutine) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final jr0 create(jr0 continuation, Object value) {
        byte b = caseIndex;
        switch (b) {
            case 0:
                return new ShareListCoroutine(shareManager, continuation, (byte) 0);
            case 1:
                return new ShareListCoroutine(shareManager, continuation, (byte) 1);
            case 2:
                return new ShareListCoroutine(shareManager, continuation, (byte) 2);
            case 3:
                return new ShareListCoroutine(shareManager, continuation, (byte) 3);
            case 4:
                return new ShareListCoroutine(shareManager, continuation, (byte) 4);
            case 5:
                return new ShareListCoroutine(shareManager, continuation, (byte) 5);
            default:
                // Any index above 5 becomes 6 here, which still lands in the default branch.
                return new ShareListCoroutine(shareManager, continuation, (byte) 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = caseIndex;
        ta4 unit = ta4.a;
        KeepShareManager keepShareManager = shareManager;
        switch (b) {
            case 0: {
                // The suspended marker is read in every branch but never returned.
                rs0 suspended = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(result);
                return keepShareManager.shareStore.getActiveShareKey();
            }
            case 1: {
                rs0 suspended = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(result);
                Context context = keepShareManager.context;
                // A duration of 0 is Toast.LENGTH_SHORT, and the text comes from a string resource
                // id.
                Toast.makeText(context, context.getString(2131689536), 0).show();
                return unit;
            }
            case 2: {
                rs0 suspended = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(result);
                Iterable<ShareMetadataInfo> iterable = keepShareManager.shareStore.listAllShares();
                // The capacity comes from sizeOrDefault with 10 as its second argument. Each share
                // is converted by Checks.toShareInfo in iteration order, so the list keeps the
                // store's order.
                ArrayList list = new ArrayList(CollectionUtil.sizeOrDefault(iterable, 10));
                for (ShareMetadataInfo shareMetadataInfo : iterable) {
                    list.add(Checks.toShareInfo(shareMetadataInfo));
                }
                return list;
            }
            case 3: {
                rs0 suspended = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(result);
                return keepShareManager.shareStore.getActiveShareKey();
            }
            case 4: {
                rs0 suspended = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(result);
                // Whatever release returns is passed back out through invoke as the coroutine's
                // result.
                return keepShareManager.releasable.release();
            }
            case 5: {
                rs0 suspended = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(result);
                Context context = keepShareManager.context;
                // Same short toast as case 1, but with a different string resource.
                Toast.makeText(context, context.getString(2131689547), 0).show();
                return unit;
            }
            default: {
                rs0 suspended = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(result);
                return keepShareManager.shareStore.getActiveShareKey();
            }
        }
    }
}
