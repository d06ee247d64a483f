/*
 * Instruction whose measure step only advances the execution state; INSTANCE is one shared copy
 * built with 0, 0 and 3.
 */
package unnamed;

public final class SpacerModifier extends Instruction {
    public static final SpacerModifier INSTANCE = new SpacerModifier(0, 0, 3);

    @Override
    public final void measure(Arguments args, Callbacks callbacks, ExecutionState state, Environment env, ExecutionContext context) {
        state.advance();
    }

    public SpacerModifier(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
