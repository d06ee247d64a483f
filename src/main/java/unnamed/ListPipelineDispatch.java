/*
 * Recomposition callback that takes a Composer and a change mask and calls DkgScreens.dkgScreen
 * with the eight stored fields. Both branches of the switch make the same call, so the variant
 * does not change the result. The constructor sets only the variant, so callers must assign the
 * other fields before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListPipelineDispatch implements Function2 {
    /**
     * Zero takes the first branch, and any other value takes the default branch.
     */
    public final byte variant;
    public List items;
    public Function2 content;
    public Function1 onResult;
    public Function0 onFirst;
    public Function0 onSecond;
    public Function3 action;
    public Function0 onThird;
    public DkgState listener;

    public ListPipelineDispatch(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                List list = this.items;
                Function2 composeLambda4 = this.content;
                Function1 callback = this.onResult;
                Function0 supplier = this.onFirst;
                Function0 supplier2 = this.onSecond;
                Function3 suspendFunction2 = this.action;
                Function0 supplier3 = this.onThird;
                DkgState listener = this.listener;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes a fixed flag constant through updateChangedFlags rather than the incoming
                // mask.
                DkgScreens.dkgScreen(list, composeLambda4, callback, supplier, supplier2, suspendFunction2, supplier3, listener, composer, RecomposeScopeImplKt.updateChangedFlags(18350081));
                return unit;
            // Every non-zero variant lands here.
            default:
                List list2 = this.items;
                Function2 composeLambda42 = this.content;
                Function1 callback2 = this.onResult;
                Function0 supplier4 = this.onFirst;
                Function0 supplier5 = this.onSecond;
                Function3 suspendFunction22 = this.action;
                Function0 supplier6 = this.onThird;
                DkgState listener2 = this.listener;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DkgScreens.dkgScreen(list2, composeLambda42, callback2, supplier4, supplier5, suspendFunction22, supplier6, listener2, composer2, RecomposeScopeImplKt.updateChangedFlags(18350081));
                return unit;
        }
    }
}
