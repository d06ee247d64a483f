package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Create: onSetupAction (fourth) makes our session key for the trimmed name; the scanned list
 * starts empty and the setup code shows. A failure shows the setup error (first).
 */
public final class CreateLambdas implements Function0 {
    public String first;
    public MutableState second;
    public MutableState third;
    public Function1 fourth;
    public SnapshotStateList fifth;
    public MutableState sixth;
    public MutableState seventh;
    public final byte kind;

    public CreateLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        try {
            third.setValue((String) fourth.invoke(StringsKt.trim((CharSequence) second.getValue()).toString()));
            fifth.clear();
            sixth.setValue(null);
            seventh.setValue(CreateStep.Ready);
        } catch (Exception e) {
            sixth.setValue(first);
        }
        return Unit.INSTANCE;
    }
}
