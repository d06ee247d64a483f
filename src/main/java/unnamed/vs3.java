/*
 * A composable body that runs only when the composer asks for it. It resolves primary and
 * secondary text styles and provides the primary style through TextComposable. It then renders an
 * AnimatedContentLambda built from this object's three action refs and its two long components.
 * When the call can be skipped, it jumps to the group end.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class vs3 implements SuspendFunction2 {
    public ActionRef action;
    public ActionRef main;
    public ActionRef input;
    public long component2;
    public long component1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Composer2 composer2 = (Composer2) composer;
        // The body runs unless the two low bits of the change flags equal 2. Bit 0 is passed on as
        // the second argument.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            TextStyleRef primaryStyle = TextTypography.resolve(TextLayoutHolder.PRIMARY, composer2);
            TextStyleRef secondaryStyle = TextTypography.resolve(TextLayoutHolder.SECONDARY, composer2);
            ValueBinding binding = TextComposable.INSTANCE.provides(primaryStyle);
            AnimatedContentLambda content = new AnimatedContentLambda();
            content.input = this.input;
            content.action = this.action;
            content.main = this.main;
            content.style = secondaryStyle;
            content.component1 = this.component1;
            content.component2 = this.component2;
            // The fence makes the copied fields visible before the lambda is handed to the
            // composer.
            VarHandle.storeStoreFence();
            ComposeWrapper.provide(binding, ComposeHelpers3.composableLambda(969655473, content, composer2), composer2, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
