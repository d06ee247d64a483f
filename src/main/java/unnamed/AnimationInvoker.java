/*
 * Adapts a two-argument invoke call into one Animator2.animate call. The caller fills the fifteen
 * public fields first. invoke then casts its first argument to ComposeScope, so an argument of any
 * other type throws ClassCastException. It passes every field in declaration order, then that
 * scope and MossLogger.mask(71), to animate, and returns ta4.a.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AnimationInvoker implements BunkerGateway {

    public SurfaceFactory animState;
    public qs0 coroutineScope;
    public ValueSupplier scope;
    public Callback2 sink;
    public UniqueList source;
    public Clock clock;
    public float fraction;
    public boolean enabled;
    public Timer timer;
    public long startTime;
    public long endTime;
    public float progress;
    public ComposableLambdaImpl content;
    public BunkerGateway gateway;
    public ComposableLambdaImpl trailingContent;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeScope composeScope = (ComposeScope) p1;

        Animator2.animate(
            this.animState, 
            this.coroutineScope, 
            this.scope, 
            this.sink, 
            this.source, 
            this.clock, 
            this.fraction, 
            this.enabled, 
            this.timer, 
            this.startTime, 
            this.endTime, 
            this.progress, 
            this.content, 
            this.gateway, 
            this.trailingContent, 
            composeScope, 
            MossLogger.mask(71));

        return ta4.a;
    }
}
