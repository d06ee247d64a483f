package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Holds eleven dialog arguments and, when invoked with a Composer, passes them in a fixed order to
 * ComposeUtils.dialogContent and returns Unit.
 */
public final class DialogShower implements SuspendFunction2 {
    public String description;
    public boolean enabled;
    public String label;
    public String message;
    public Callback2 onDismiss;
    public Integer count;
    public String subtitle;
    public String tag;
    public String title;
    public boolean visible;
    public SuspendFunction2 onConfirm;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.message;
        Integer num = this.count;
        String str4 = this.label;
        boolean z = this.enabled;
        boolean z2 = this.visible;
        String str5 = this.tag;
        String str6 = this.description;
        SuspendFunction2 confirmAction = this.onConfirm;
        Callback2 dismissAction = this.onDismiss;
        // The first argument must be the Composer, and the second must be an Integer or the
        // unboxing cast throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order is title, subtitle, message, count, label, enabled, visible, tag,
        // description, then the two callbacks. The flags are always updateChangedFlags(1),
        // whatever the caller passed.
        ComposeUtils.dialogContent(str, str2, str3, num, str4, z, z2, str5, str6, confirmAction, dismissAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
