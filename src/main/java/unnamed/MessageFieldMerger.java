/*
 * Composable callback body that forwards its nineteen captured fields, plus the composer, to the
 * share-items list UI.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;

public final class MessageFieldMerger implements BiCallback {
    public List fieldsList;
    public BiCallback extensions;
    public boolean primaryTypeB;
    public List values;
    public BiCallback primaryTypeC;
    public UnaryCallback keys;
    public List primaryTypeD;
    public UnaryCallback converterC;
    public ValueSupplier converterA;
    public List extensionDispatcher;
    public List primaryTypeA;
    public UnaryCallback converterB;
    public UnaryCallback secondaryTypeA;
    public UnaryCallback nestedMergerA;
    public ValueSupplier nestedMergerB;
    public ValueSupplier enabled;
    public boolean unknownFields;
    public int packed;
    public UnaryCallback flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order differs from the field declaration order, so the call must keep the
        // parameter order ShareItemsList expects; changedFlags(1) supplies the change mask, and
        // the incoming changed argument is not forwarded.
        AppScreenKt.ShareItemsList(fieldsList, primaryTypeA, primaryTypeB, primaryTypeD, values, extensionDispatcher, unknownFields, packed, flags, converterB, converterC, nestedMergerA, nestedMergerB, primaryTypeC, extensions, keys, enabled, secondaryTypeA, converterA, composer, RuntimeHelpers.changedFlags(1));
        // Returns Unit because the two-argument callback contract needs a value.
        return Unit.INSTANCE;
    }
}
