/*
 * Emits one effect entry per constant of an enum list: variant 0 walks Request.entries and any
 * other variant walks ApprovalPolicy.entries. For each constant it wraps a per-entry composable
 * lambda and a remembered DispatchTask4 that holds the start callback, the constant and the end
 * callback, then passes both to ComposeEffects.launchEffect. The task is kept across
 * recompositions until a callback or the constant's ordinal changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ItemListLambda implements ComposeLambda4 {
    /**
     * Fixed at construction; 0 picks the Request branch and every other value picks the
     * ApprovalPolicy branch.
     */
    public final byte variant;
    public ResultCallback end;
    public ResultCallback start;

    public ItemListLambda(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Dispatcher3 emptyMarker = ComposerEmpty.emptyMarker;
        switch (variant) {
            case 0: {
                ResultCallback resultCallback = this.start;
                ResultCallback resultCallback2 = this.end;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // z is false only when bits 0 and 4 of the flags read exactly 16, e.g. 16 gives
                // false while 17 or 0 gives true; the first argument is not read.
                boolean z = (intValue & 17) != 16;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(z, intValue & 1)) {
                    // An empty entries list emits nothing; each constant gets its own composable
                    // lambda and remembered slot, visited in list order.
                    for (Request request : (Iterable<Request>) Request.entries) {
                        RequestLambda requestLambda = new RequestLambda((byte) 3);
                        requestLambda.request = request;
                        VarHandle.storeStoreFence();
                        ComposableLambdaImpl composableLambda = ComposeHelpers3.composableLambda(-468028053, requestLambda, composer2);
                        // The non-short-circuit | makes all three changed calls run every time;
                        // each one reads its own slot, so stopping early would shift the slots
                        // read after it.
                        boolean changed = composer2.changed(resultCallback) | composer2.changed(request.ordinal()) | composer2.changed(resultCallback2);
                        Object rememberedValue = composer2.rememberedValue();
                        if (changed || rememberedValue == emptyMarker) {
                            // The request branch builds DispatchTask4 variant 2; the policy branch
                            // builds variant 17 with the same three fields.
                            DispatchTask4 dispatchTask4 = new DispatchTask4((byte) 2);
                            rememberedValue = dispatchTask4;
                            dispatchTask4.first = resultCallback;
                            dispatchTask4.second = request;
                            dispatchTask4.third = resultCallback2;
                            // Orders the three field stores before the task is stored in the
                            // composition.
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        ComposeEffects.launchEffect(composableLambda, (ValueSupplier) rememberedValue, null, false, null, null, composer2, 6);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ResultCallback resultCallback = this.start;
                ResultCallback resultCallback2 = this.end;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                boolean z = (intValue & 17) != 16;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(z, intValue & 1)) {
                    for (ApprovalPolicy approvalPolicy : (Iterable<ApprovalPolicy>) ApprovalPolicy.entries) {
                        PolicyLambda policyLambda = new PolicyLambda((byte) 0);
                        policyLambda.policy = approvalPolicy;
                        VarHandle.storeStoreFence();
                        ComposableLambdaImpl composableLambda = ComposeHelpers3.composableLambda(107764425, policyLambda, composer2);
                        // Same change test as the request branch, keyed on the policy's ordinal.
                        boolean changed = composer2.changed(resultCallback) | composer2.changed(approvalPolicy.ordinal()) | composer2.changed(resultCallback2);
                        Object rememberedValue = composer2.rememberedValue();
                        if (changed || rememberedValue == emptyMarker) {
                            DispatchTask4 dispatchTask4 = new DispatchTask4((byte) 17);
                            rememberedValue = dispatchTask4;
                            dispatchTask4.first = resultCallback;
                            dispatchTask4.second = approvalPolicy;
                            dispatchTask4.third = resultCallback2;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        ComposeEffects.launchEffect(composableLambda, (ValueSupplier) rememberedValue, null, false, null, null, composer2, 6);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
