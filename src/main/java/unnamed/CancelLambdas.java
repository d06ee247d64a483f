/*
 * A cancel callback that sets a state flag and then runs the stored callback; both fields must be
 * set before invoke.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Marks the session as cancelling (second), then calls onCancel (first). */
public final class CancelLambdas implements Function0 {
    public Function0 first;
    public MutableState second;
    public final byte kind;

    public CancelLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // The flag is set first, so onCancel already sees the cancelling state.
        second.setValue(Boolean.TRUE);
        first.invoke();
        return Unit.INSTANCE;
    }
}
