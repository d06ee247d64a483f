/*
 * Routes a two-argument call, a Composer and an Integer change mask, to one of four composable
 * renderers chosen by the tag byte fixed at construction. The receiver lambda must be assigned
 * before invoke runs, because every branch passes it on. Tags 0 and 2, and any tag not listed,
 * forward to a fixed slot renderer with constant updated change flags, while tag 1 invokes the
 * lambda itself in the content scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DispatchFunction2 implements SuspendFunction2
{
    public ComposableLambdaImpl receiver;
    public final byte tag;
    
    public DispatchFunction2(final byte tag) {
        this.tag = tag;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.tag) {
            default: {
                final Composer composer = (Composer)o;
                final Integer changed = (Integer)o2;
                // The Integer is only null-checked here; the renderer gets constant change flags
                // instead of the caller's mask.
                changed.getClass();
                FooterSlot.render(this.receiver, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer2 = (Composer)o;
                final Integer changed2 = (Integer)o2;
                changed2.getClass();
                HeaderSlot.render(this.receiver, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (Integer)o2;
                // Runs the lambda only when the composer requires it: a low two-bit value other
                // than 2 reports possible changes, and bit 0 of the mask is passed along; for
                // example, mask 2 lets the composer skip.
                if (composer3.shouldExecute((intValue3 & 0x3) != 0x2, intValue3 & 0x1)) {
                    this.receiver.invoke(ContentScope.INSTANCE, composer3, 6);
                }
                else {
                    // On a skip, the rest of the group is skipped so the composition stays in
                    // step.
                    composer3.skipRemaining();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer4 = (Composer)o;
                final Integer changed4 = (Integer)o2;
                changed4.getClass();
                LayoutDefaults.IconSlot(this.receiver, composer4, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            }
        }
    }
}
