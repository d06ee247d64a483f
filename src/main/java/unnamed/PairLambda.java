/*
 * A two-argument composable callback that passes its captured descriptor and content, with the
 * composer, to one of two composables: kind 0 goes to PairingRetryBlock.showRetry and any other
 * kind to AlertDialogComposable.show. The constructor sets only kind, so descriptor and content
 * must be assigned before invoke.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PairLambda implements pj1 {
    public final byte kind;
    public WindowDescriptor descriptor;
    public ComposableLambdaImpl content;

    public PairLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                WindowDescriptor windowDescriptor = this.descriptor;
                ComposableLambdaImpl composableFunction = this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PairingRetryBlock.showRetry(windowDescriptor, composableFunction, composer, q32.resource(49));
                return unit;
            default:
                WindowDescriptor windowDescriptor2 = this.descriptor;
                ComposableLambdaImpl composableFunction2 = this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AlertDialogComposable.show(windowDescriptor2, composableFunction2, composer2, q32.resource(49));
                return unit;
        }
    }
}
