/*
 * Packs the arguments of one of two composable calls so the call can be replayed later as a
 * two-argument function taking a Composer and a changed-flags int. The constructor used sets mode,
 * and invoke switches on it: mode 0 calls ComposeUtils.compose and mode 1 calls
 * ComposeHelpers.composeBlock. Each branch casts the stored untyped arguments back to the types
 * that constructor accepted.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final  class ComposableWrapper extends ComposableLambdaBase implements SuspendFunction2 {
    public final AnimationStateHolder owner;
    /**
     * Flags captured at construction. invoke sends this stored value with bit 0 set through
     * updateChangedFlags; for example, 6 becomes 7 before the update.
     */
    public final int changed;
    public final ChannelRef states;
    public final ComposableLambdaImpl parent;

    /**
     * Untyped slots whose real types depend on mode. In mode 0, argA and argB are ResultCallbacks
     * and argC is a TouchContext. In mode 1, argA is a ComposeState, argB a ComposeCallback and
     * argC a SuspendFunction2.
     */
    public final Object argB;
    public final Object argC;
    public final Object argA;
    public final ResultCallback factory;


    public ComposableWrapper(AnimationStateHolder owner, ChannelRef states, ResultCallback factory, TouchContext argC, ResultCallback argA, ResultCallback argB, ComposableLambdaImpl parent, int changed) {

        super(2);
        this.mode = 0;

        this.owner = owner;
        this.states = states;
        this.factory = factory;
        this.argC = argC;
        this.argA = argA;
        this.argB = argB;
        this.parent = parent;
        this.changed = changed;

    }

    /**
     * Mode 1 constructor; factory and states come in the opposite order from the mode 0
     * constructor.
     */
    public ComposableWrapper(AnimationStateHolder owner, ResultCallback factory, ChannelRef states, ComposeState
            argA, ComposeCallback argB, SuspendFunction2 argC, ComposableLambdaImpl parent, int changed) {

        super(2);

        mode = 1;

        this.owner = owner;
        this.factory = factory;
        this.states = states;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.parent = parent;
        this.changed = changed;

    }

    // Selects which composable is called
    public final byte mode;

    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                ComposeUtils.compose(owner, states,factory,(TouchContext) this.argC,  (ResultCallback) argA, (ResultCallback) argB, parent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));

                return Unit.INSTANCE;
            // Any mode other than 0 takes this branch, and the constructors only ever set 0 or 1.
            default:

                Composer composer2 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();

                ComposeHelpers.composeBlock(owner, factory, states, (ComposeState)argA, (ComposeCallback)argB, (SuspendFunction2) argC, parent,  composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));

                return Unit.INSTANCE;
        }
    }
}
