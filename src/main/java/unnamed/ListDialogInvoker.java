package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import kotlin.Unit;

/**
 * Holds eight list-dialog arguments and, when invoked with a Composer, passes them to
 * ComposeHelpers.listDialog in field order and returns Unit.
 */
public final class ListDialogInvoker implements SuspendFunction2 {

    public ArrayList items;

    public String title;

    public boolean loading;

    public boolean expanded;

    public String message;

    public RiskAssessment riskAssessment;

    public Callback2 onSelect;

    public Callback2 onDismiss;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList arrayList = this.items;
        String str = this.title;
        boolean z = this.loading;
        boolean z2 = this.expanded;
        String str2 = this.message;
        RiskAssessment algoCheckResponse = this.riskAssessment;
        Callback2 selectAction = this.onSelect;
        Callback2 dismissAction = this.onDismiss;
        // The second argument must be an Integer for the unboxing cast, and listDialog receives a
        // fixed constant through updateChangedFlags rather than that value.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ComposeHelpers.listDialog(arrayList, str, z, z2, str2, algoCheckResponse, selectAction, dismissAction, composer, RecomposeScopeImplKt.updateChangedFlags(262145));
        return Unit.INSTANCE;
    }
}
