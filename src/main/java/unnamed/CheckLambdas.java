package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes the value it is given into first: a field's text (kind 15) or a checkbox (16, 19). */
public final class CheckLambdas implements Function1 {
    public MutableState first;
    public final byte kind;

    public CheckLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object value) {
        first.setValue(value);
        return Unit.INSTANCE;
    }
}
