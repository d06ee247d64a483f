/*
 * Deferred call that renders the target with its state through ButtonKt.render, choosing the final
 * argument by kind.
 */
package unnamed;

public final class DelayedEffectTask implements Thunk {
    public KeyStore3 target;
    public CounterState state;
    public final byte kind;

    public DelayedEffectTask(byte b) {
        this.kind = b;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                ButtonKt.render(this.target, this.state, 12);
                return Unit.INSTANCE;
            // Every kind other than 0 passes 24 instead of 12.
            default:
                ButtonKt.render(this.target, this.state, 24);
                return Unit.INSTANCE;
        }
    }
}
