package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands first the opposite of the captured checkbox value second. */
public final class ToggleLambdas implements Function0 {
    public Function1 first;
    public boolean second;
    public final byte kind;

    public ToggleLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        first.invoke(!second);
        return Unit.INSTANCE;
    }
}
