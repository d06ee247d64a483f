package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;

/**
 * Keeps the eight DkgContent arguments so the same call can be made again with a fresh composer.
 */
public final class ListPipelineDispatch implements SuspendFunction2 {
    public final byte variant;
    public List items;
    public ComposeLambda4 content;
    public ResultCallback onResult;
    public ValueSupplier onFirst;
    public ValueSupplier onSecond;
    public SuspendFunction2 action;
    public ValueSupplier onThird;
    public Listener listener;

    public ListPipelineDispatch(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        // Every variant makes the same DkgContent call with the same fields, so the variant byte
        // does not change the outcome.
        switch (this.variant) {
            case 0:
                List list = this.items;
                ComposeLambda4 composeLambda4 = this.content;
                ResultCallback callback = this.onResult;
                ValueSupplier supplier = this.onFirst;
                ValueSupplier supplier2 = this.onSecond;
                SuspendFunction2 suspendFunction2 = this.action;
                ValueSupplier supplier3 = this.onThird;
                Listener listener = this.listener;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Fixed mask 18350081 is 0x1180001: bits 0, 19, 20 and 24.
                DkgScreens.dkgScreen(list, composeLambda4, callback, supplier, supplier2, suspendFunction2, supplier3, listener, composer, RecomposeScopeImplKt.updateChangedFlags(18350081));
                return unit;
            default:
                List list2 = this.items;
                ComposeLambda4 composeLambda42 = this.content;
                ResultCallback callback2 = this.onResult;
                ValueSupplier supplier4 = this.onFirst;
                ValueSupplier supplier5 = this.onSecond;
                SuspendFunction2 suspendFunction22 = this.action;
                ValueSupplier supplier6 = this.onThird;
                Listener listener2 = this.listener;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DkgScreens.dkgScreen(list2, composeLambda42, callback2, supplier4, supplier5, suspendFunction22, supplier6, listener2, composer2, RecomposeScopeImplKt.updateChangedFlags(18350081));
                return unit;
        }
    }
}
