package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics block giving a stepper button its label (first) as content description. */
public final class LabelLambdas implements Function1 {
    public String first;
    public final byte kind;

    public LabelLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, first);
        return Unit.INSTANCE;
    }
}
